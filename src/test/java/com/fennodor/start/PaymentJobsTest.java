/*
 * Drives MainActivity's payment paths under Robolectric with a signed-in user: the basket paid on
 * a web gateway, a wallet credit package, a subscription plan paid with credit, discount codes, a
 * refusal for short credit, and a store-billing purchase that is left unpaid. Screens are worked
 * through the Steps and ProgramRun helpers, and dialogs are found through ShadowDialog. For a
 * gateway payment, payOnGateway takes the VIEW intent the program started, fetches its page with
 * OkHttp and follows the pay link without following the redirect. returnTo then delivers the
 * redirect's Location to MainActivity as a new intent. Static state is reset before each test, and
 * the pay type is reset after each one.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.DownloadService;
import com.fennodor.helpers.PersianClass;
import com.model.CallToActionHandler;
import com.quarevex.BasketFragment;
import com.welnonex.IncreaseCashActivity;
import com.welnonex.MainActivity;

import fennodor.bookModule.databases.BooksSQLiteHelper;
import fennodor.bookModule.repositories.BasketRepository;
import fennodor.main.startup.StartupManager;
import fennodor.payment.PaymentType;
import fennodor.payment.fennodorHelper.PaymentConfig;
import fennodor.payment.fennodorHelper.PaymentHelper;
import fennodor.payment.interfaces.PaymentResultInterface;
import kotlin.Unit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Jobs 10–12 from MainActivity with a stand-in user signed in: the basket (add on a book's
 * page, remove a row, pay on the gateway's page), the wallet (a credit package through the
 * gateway) and a subscription plan paid with credit; then the rules they rest on. The test does
 * the browser's part of a gateway payment: it opens the page the program opened, follows its pay
 * link and hands the link it is sent back to MainActivity, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentJobsTest {

    /**
     * A new process: nothing left from an earlier test in this JVM that a process starts without
     * (the startup manager bound to that test's context, the view-model factory to its Application).
     */
    @Before
    public void freshProcess() {
        // These static fields outlive a single test in the same JVM: the startup manager would
        // still be tied to the previous test's context, and the factory to its Application.
        // Setting them back to null and false makes each test start from an empty state.
        ReflectionHelpers.setStaticField(StartupManager.class, "sharedInstance", null);
        ReflectionHelpers.setStaticField(StartupManager.class, "isStartupCalling", false);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /**
     * setPayType is a static call, so the store type chosen in unpaidStoreBillingLeavesTheCredit
     * would otherwise carry into whichever test runs next.
     */
    @After
    public void payThroughTheProgramAgain() {
        PaymentConfig.setPayType(PaymentConfig.PayType.fennodor);
    }

    @Test
    public void basketAddRemoveAndPayOnTheGateway() throws Exception {
        // Users 5301 to 5304 each come with their own server data; this one's basket starts from
        // what the steps below add.
        FragmentActivity main = UserSteps.startSignedIn(5301, "basket-device-token", true);
        // Book 302 goes in by call-to-action before 104 is added from its page, so the basket
        // holds two rows: one is removed below and the other must stay.
        action(main, "basket_add", "book_id", "302");
        Steps.openBook(main, "104");
        Steps.tap(Steps.page(main).requireView(), "buyBtn");
        // The button text is looked up by the string resource name basketTitle, so the check
        // follows the app's own wording.
        dialogButton(main.getString(string(main, "basketTitle")));
        BasketFragment basket = (BasketFragment) Steps.page(main);
        View row = row(basket, "مستند کویر");
        // Removing a row takes effect only after the confirming dialog button is tapped.
        Steps.tap(row, "bookCancelBas");
        dialogButton("حذف از سبد");
        // row() returns null once the removed row is no longer a child of the list.
        assertNull(row(basket, "مستند کویر"));
        assertNotNull(row(basket, "اصول هندسه"));

        // The total is read after the removal, so the gateway page must ask for exactly the
        // remaining sum.
        long total = (long) basket.getTotalPrice();
        Steps.tap(basket.requireView(), "paymentButton");
        chooseGateway();
        // The Location path decides where the program lands: /library brings MainActivity to the
        // MyFennodorFragment page.
        Uri back = payOnGateway(main, total);
        assertEquals("/library", back.getPath());
        returnTo(main, back);
        assertEquals("MyFennodorFragment", Steps.page(main).getClass().getSimpleName());

        // Reopening the basket after payment must show the empty frame and no rows. Adding book
        // 104 again, now paid for, is answered with Error.
        action(main, "basket");
        basket = (BasketFragment) Steps.page(main);
        assertTrue(basket.getFreeFrame().isShown());
        assertEquals(0, basket.getBasketAdapter().getItemCount());
        assertEquals(BasketRepository.AddToBasketState.Error, addToBasket(main, "104"));
    }

    @Test
    public void walletPackageThroughTheGatewayRaisesTheCredit() throws Exception {
        FragmentActivity main = UserSteps.startSignedIn(5302, "wallet-device-token", true);
        action(main, "profile");
        Steps.tap(Steps.page(main).requireView(), "increaseCashBtn");
        // Robolectric records started activities but does not launch them, so the wallet is built
        // by hand from the recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(IncreaseCashActivity.class.getName(), started.getComponent().getClassName());
        // MainActivity is paused and stopped first, as Android does when another screen covers it.
        toBackground(main);
        ActivityController<IncreaseCashActivity> wallet = Robolectric.buildActivity(IncreaseCashActivity.class, started).setup();
        ProgramRun.settle();
        View screen = wallet.get().getWindow().getDecorView();
        assertNotNull(Steps.text(screen, "اعتبار ۵۰ هزار تومانی"));
        // The credit before payment is the base: for example, 30000 plus the 50000 package must
        // read as the formatted 80000 after the return.
        int credit = wallet.get().getFidiBonValue();

        Steps.tap(screen, "payBtnBon");
        chooseGateway();
        Uri back = payOnGateway(wallet.get(), 50000);
        assertEquals("/account/increase-credit", back.getPath());
        // The wallet is destroyed before the return link is delivered, so only MainActivity
        // handles it and opens the basket page.
        wallet.destroy();
        returnTo(main, back);
        BasketFragment basket = (BasketFragment) Steps.page(main);
        assertEquals(PersianClass.getPriceFormat(String.valueOf(credit + 50000)), String.valueOf(basket.getMyCreditView().getText()));
    }

    @Test
    public void planBoughtWithCreditTurnsThePlusTabActive() throws Exception {
        // The plan is paid from credit. No gateway step comes between the payment button and
        // SubSuccessPaymentFragment.
        FragmentActivity main = UserSteps.startSignedIn(5303, "plus-device-token", true);
        assertTrue(ProgramRun.tap(main, "plusNavItem"));
        assertEquals("SubscriptionFragment", Steps.page(main).getClass().getSimpleName());
        Steps.tap(Steps.page(main).requireView(), "stickyPlusButton");
        Steps.tapText(Steps.page(main).requireView(), "اشتراک یک‌ماهه");
        View plusBasket = Steps.page(main).requireView();
        assertEquals("SubscriptionBasketFragment", Steps.page(main).getClass().getSimpleName());
        // Both checkboxes are ticked before paying; the flow here asserts only this order.
        Steps.tap(plusBasket, "checkBoxAreaBasket");
        Steps.tap(plusBasket, "plusAgreementCheckBox");
        Steps.tap(plusBasket, "paymentButton");
        assertEquals("SubSuccessPaymentFragment", Steps.page(main).getClass().getSimpleName());

        Steps.tap(Steps.page(main).requireView(), "returnButton");
        View plus = Steps.page(main).requireView();
        assertEquals("SubscriptionFragment", Steps.page(main).getClass().getSimpleName());
        // Once the plan is active the sticky button is hidden, and the remaining-days label shows
        // dayRemainingFormat filled with 30, turned into Persian digits.
        assertFalse(plus.findViewById(id(main, "stickyPlusButton")).isShown());
        String days = PersianClass.farsiNumbers(String.format(main.getString(string(main, "dayRemainingFormat")), 30));
        assertEquals(days, String.valueOf(((TextView) Steps.find(plus, "dayRemaining")).getText()));

        action(main, "profile");
        Steps.tap(Steps.page(main).requireView(), "plusStatusFrame");
        assertEquals("SubHistoryFragment", Steps.page(main).getClass().getSimpleName());
        assertTrue(Steps.texts(Steps.page(main).requireView()).contains("اشتراک یک‌ماهه"));

        // a book of the plan downloads through it (book/%s/download-subscription)
        Steps.tap(Steps.openBook(main, "104").requireView(), "subBtn");
        // subBtn starts DownloadService; running it must leave a non-empty file at the path stored
        // in the book's database row.
        MediaSteps.runStartedService(DownloadService.class);
        assertTrue(new File(new BooksSQLiteHelper(main).getBookWithID("104").getBookFilePath()).length() > 0);
    }

    @Test
    public void discountCodesApplyByTheirRulesAndComeOff() throws Exception {
        // User 5304's basket sums to 90000, the base for every figure below.
        FragmentActivity main = UserSteps.startSignedIn(5304, "codes-device-token", true);
        action(main, "basket");
        BasketFragment basket = (BasketFragment) Steps.page(main);
        View view = basket.requireView();
        long total = (long) basket.getTotalPrice();
        assertEquals(90000, total);

        // an unknown code, and one past its last day: refused with the reason
        String[][] refusals = {{"NOPE", "«NOPE» معتبر نیست"}, {"NOWRUZ1402", "مهلت این کد تمام شده است"}};
        // Each code string doubles as the assertion message. A refused code must leave the total
        // unchanged and the discount frame hidden.
        for (String[] refused : refusals) {
            ((TextView) Steps.find(view, "codeText")).setText(refused[0]);
            Steps.tap(view, "submitButton");
            String message = String.valueOf(((TextView) Steps.find(view, "messageView")).getText());
            assertTrue(message, message.contains(refused[1]));
            assertEquals(refused[0], total, (long) basket.getTotalPrice());
            assertFalse(refused[0], basket.getYourDiscountFrame().isShown());
        }

        // welcome10 takes 9000 off the 90000 total, leaving 81000, and the discount line shows the
        // 9000 formatted.
        long off = 9000;
        ((TextView) Steps.find(view, "codeText")).setText("welcome10");
        Steps.tap(view, "submitButton");
        assertEquals(total - off, (long) basket.getTotalPrice());
        assertEquals(PersianClass.getPriceFormat(String.valueOf(off)), String.valueOf(basket.getDiscountValueView().getText()));

        // Removing the code restores the full 90000 and hides the discount frame again.
        Steps.tap(view, "removeCodeIcon");
        assertEquals(total, (long) basket.getTotalPrice());
        assertFalse(basket.getYourDiscountFrame().isShown());
    }

    @Test
    public void creditBelowThePriceIsRefusedAndKept() throws Exception {
        // The same user as the codes test, whose credit is 30000. The one-element array lets the
        // anonymous callback hand back its result.
        FragmentActivity main = UserSteps.startSignedIn(5304, "codes-device-token", true);
        String before = credit(main);
        assertEquals("30000", before);
        String[] outcome = new String[1];
        new PaymentHelper(main, PaymentType.SUBSCRIPTION, PaymentHelper.PaymentCallSrc.SUBSCRIPTION, "", true, "",
                new PaymentResultInterface() {
                    // A success is prefixed with "paid: ", so an unexpected success fails the
                    // equality below with a readable message.
                    @Override public void onSuccessPayment(String message) { outcome[0] = "paid: " + message; }
                    @Override public void onFailPayment(String message) { outcome[0] = message; }
                    @Override public void callCheckoutTracker() { }
                }, null).startWithCredit(1);
        ProgramRun.settle();
        assertEquals("اعتبار شما برای این خرید کافی نیست.", outcome[0]);
        // The credit read again through the basket must equal the credit read before.
        assertEquals(before, credit(main));
    }

    @Test
    public void unpaidStoreBillingLeavesTheCredit() throws Exception {
        // An installed package under the store's package name is registered with the shadow
        // package manager, so the store pay type has an app to work with.
        PackageInfo store = new PackageInfo();
        store.packageName = PaymentConfig.MYKET_PACKAGE;
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // The pay type is set before sign-in so the activity starts with it; the @After method
        // resets it.
        PaymentConfig.setPayType(PaymentConfig.PayType.Myket);
        FragmentActivity main = UserSteps.startSignedIn(5302, "wallet-device-token", true);
        String before = credit(main);
        ((MainActivity) main).showIncreaseCash(PaymentHelper.PaymentCallSrc.PROFILE);
        // showIncreaseCash only records a started intent; the wallet activity is built from that
        // intent.
        IncreaseCashActivity wallet = Robolectric.buildActivity(IncreaseCashActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ProgramRun.settle();
        View screen = wallet.getWindow().getDecorView();
        assertNotNull(Steps.text(screen, "اعتبار ۵۰ هزار تومانی"));
        Steps.tap(screen, "payBtnBon");
        // With no store payment completed, both the server's figure and the wallet screen must
        // keep the earlier credit.
        assertEquals(before, credit(main));
        assertEquals(before, String.valueOf(wallet.getFidiBonValue()));
    }

    // the user's part

    /** Runs a call-to-action of this type with these input pairs, as a tapped row or button would. */
    private static void action(Activity main, String type, String... input) throws Exception {
        // input is read as key, value pairs, so it needs an even count; for example ("book_id",
        // "302") becomes [{"key":"book_id","value":"302"}].
        JSONArray inputs = new JSONArray();
        for (int i = 0; i < input.length; i += 2) {
            inputs.put(new JSONObject().put("key", input[i]).put("value", input[i + 1]));
        }
        // The method field is sent empty; the type and inputs alone choose the action.
        new CallToActionHandler(new JSONObject().put("type", type).put("method", "").put("input", inputs)).doClick(main);
        ProgramRun.settle();
    }

    /** The basket's row showing this title, or null. */
    private static View row(BasketFragment basket, String title) {
        // Only attached children are searched, so the match covers rows the RecyclerView has laid
        // out; a row outside them gives null, just like a removed one.
        RecyclerView list = basket.requireView().findViewById(id(basket.requireActivity(), "listOfBooksInBasket"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Steps.text(list.getChildAt(i), title) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the button with this text on the dialog the program shows. */
    private static void dialogButton(String text) throws Exception {
        // Dialogs are searched newest first, so the topmost one showing the text wins. Each is
        // laid out first, so its lists have rows to search.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View window = laidOut(shown.get(i).getWindow().getDecorView());
            if (shown.get(i).isShowing() && Steps.text(window, text) != null) {
                Steps.tapText(window, text);
                return;
            }
        }
        fail("no dialog shows " + text);
    }

    /** On the payment sheet: the first gateway, then pay. */
    private static void chooseGateway() throws Exception {
        // The latest dialog is taken to be the payment sheet; its first gateway row is clicked
        // before pay.
        View sheet = laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        RecyclerView gateways = sheet.findViewById(id(sheet.getContext(), "list"));
        gateways.getChildAt(0).performClick();
        Steps.tap(sheet, "payActionBtn");
    }

    /** A dialog's view as a frame lays it out: its lists get their rows. */
    private static View laidOut(View view) {
        // Only a RecyclerView with items but no child views yet is measured and laid out. The 720
        // px width and 1280 px height cap are the configured 360dp by 640dp at xhdpi's factor of
        // 2.
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : null;
        if (list != null && list.getChildCount() == 0 && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + 720, view.getTop() + view.getMeasuredHeight());
        }
        // Every child is visited, so lists nested anywhere in the dialog get their rows.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            laidOut(((ViewGroup) view).getChildAt(i));
        }
        return view;
    }

    // Android's and the browser's part

    /** Android's part when another screen covers this activity. */
    private static void toBackground(Activity activity) {
        Steps.controller(activity).pause().stop();
    }

    /**
     * The browser's part: opens the page the program opened (the gateway's, on the payment host),
     * checks it asks this many tomans, follows its pay link; returns the link it is sent back to.
     */
    private static Uri payOnGateway(Activity from, long amount) throws Exception {
        // Started intents that are not ACTION_VIEW are consumed and skipped until the browser's
        // intent is found.
        Intent browser = shadowOf(from).getNextStartedActivity();
        while (browser != null && !Intent.ACTION_VIEW.equals(browser.getAction())) browser = shadowOf(from).getNextStartedActivity();
        assertNotNull("the gateway's page", browser);
        toBackground(from);
        // Redirects are not followed, so the gateway's 302 and its Location header stay visible
        // instead of being fetched.
        OkHttpClient web = new OkHttpClient.Builder().followRedirects(false).followSslRedirects(false).build();
        HttpUrl page = HttpUrl.parse(browser.getDataString());
        String html;
        try (Response answer = web.newCall(new Request.Builder().url(page).build()).execute()) {
            html = answer.body().string();
        }
        // The amount must appear in plain digits followed by the currency word, for example 50000
        // for the wallet package.
        assertTrue(html, html.contains(amount + " تومان"));
        // The first href containing gateway/pay is taken and resolved against the page URL, so
        // relative links work too.
        Matcher pay = Pattern.compile("href=\"([^\"]*gateway/pay[^\"]*)\"").matcher(html);
        assertTrue(html, pay.find());
        try (Response answer = web.newCall(new Request.Builder().url(page.resolve(pay.group(1))).build()).execute()) {
            assertEquals(302, answer.code());
            return Uri.parse(answer.header("Location"));
        }
    }

    /** Android's part when the browser opens the link: the activity whose filter takes it (MainActivity, singleTask) comes back with it. */
    private static void returnTo(Activity main, Uri link) throws Exception {
        // CATEGORY_BROWSABLE limits resolution to activities whose filters accept links opened
        // from a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = main.getPackageManager().resolveActivity(view, 0);
        assertNotNull(link.toString(), target);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        ActivityController<Activity> host = Steps.controller(main);
        // restart, newIntent, resume is the order a stopped singleTask activity goes through when
        // a link brings it back. setClassName pins the intent to the resolved class.
        host.restart();
        host.newIntent(view.setClassName(main, target.activityInfo.name));
        host.resume();
        ProgramRun.settle();
    }

    // what the program's own parts report

    private static BasketRepository.AddToBasketState addToBasket(Activity main, String bookId) throws Exception {
        // The repository answers through a Kotlin callback, which returns Unit.INSTANCE. After
        // settle, the array holds the state, or null if the callback never ran.
        BasketRepository.AddToBasketState[] state = new BasketRepository.AddToBasketState[1];
        new BasketRepository(main).addToBasket(bookId, (result, message) -> {
            state[0] = result;
            return Unit.INSTANCE;
        });
        ProgramRun.settle();
        return state[0];
    }

    /** The user's credit as the basket's figures bring it (what the profile and wallet show). */
    private static String credit(Activity main) throws Exception {
        // A failed fetch stores null, which the assertNotNull below turns into a failure instead
        // of a wrong figure.
        String[] credit = new String[1];
        new BasketRepository(main).getBasketData((model, ok) -> {
            credit[0] = ok ? model.getUserCredit() : null;
            return Unit.INSTANCE;
        });
        ProgramRun.settle();
        assertNotNull(credit[0]);
        return credit[0];
    }

    private static int id(android.content.Context context, String name) {
        // getIdentifier returns 0 when no id of that name exists.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static int string(android.content.Context context, String name) {
        // Returns 0 for an unknown name, which getString would reject.
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
