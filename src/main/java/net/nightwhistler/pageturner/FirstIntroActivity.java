/*
 * Shows a six-page swipeable introduction on first launch and otherwise forwards straight to
 * MainActivity. onCreate checks a first-run flag in this activity's private preferences, and
 * isFirstTime also sets that flag. The activity then fills a ViewPager from CustomPagerAdapter,
 * one image, title and text per page, and links the page dots to it. The start button, visible
 * only on the last page, opens MainActivity with the fromIntro extra and closes the intro.
 */
package net.nightwhistler.pageturner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennodor.reader.R;
import com.soldaria.MainActivity;

import me.relex.circleindicator.CircleIndicator;

public class FirstIntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a repeat launch this opens MainActivity and finishes; finish() does not end onCreate,
        // so setContentView and the pager setup below still run on this path.
        if(!isFirstTime()) {
            Intent intent = new Intent(this, MainActivity.class);
            // Same extra as the start button, so MainActivity receives the same flag on both
            // routes.
            intent.putExtra("fromIntro","fromIntro");
            startActivity(intent);
            finish();
        }
        setContentView(R.layout.first_intro_activity);

        ViewPager viewpager = (ViewPager) findViewById(R.id.viewPager);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.CircleIndicator);
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getApplicationContext());
        viewpager.setAdapter(customPagerAdapter);
        // The adapter is set first because setViewPager reads the page count from the pager's
        // adapter to draw the dots.
        indicator.setViewPager(viewpager);
    }

    /**
     * Reads and sets the flag in one step: the first call ever returns true and stores true under
     * FIRST_USE_KEY, and every later call returns false. getPreferences is scoped to this
     * activity, so the same key used by another activity does not affect it.
     */
    private boolean isFirstTime()
    {
        boolean firstTime = true;
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean(MainActivity.FIRST_USE_KEY, false);
        if (!ranBefore) {
            // first time
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(MainActivity.FIRST_USE_KEY, true);
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            editor.apply();
        } else {
            firstTime=false;
        }

        return firstTime;
    }

    /**
     * A non-static inner class, so the button listener can start MainActivity and finish this
     * activity. The images, titles and texts arrays are indexed by the same position and must stay
     * the same length; getCount uses titles.
     */
    public class CustomPagerAdapter extends PagerAdapter {

        private Context mContext;

        /**
         * Index 0 is the welcome page, whose title is empty.
         */
        int[] images = {
                R.drawable.screen1,
                R.drawable.screen2,
                R.drawable.screen3,
                R.drawable.screen4,
                R.drawable.screen5,
                R.drawable.screen6

        };
        String[] titles = {
                "",
                "فروشگاه",
                "کتابخانه",
                "کتابخوان",
                "تنظیمات کتابخوان",
                "افزودن به صفحه اصلی"

        };

        String[] texts = {
                "با اپلیکیشن فيديبو،\n "+
                "همه وقت و همه جا،\n " +
                "حتی بدون دسترسی به اينترنت،\n" +
                "كتاب بخوانيد.\n",
                "شما می‌توانید در فروشگاه ، ميان \n" +
                "هزاران مجله و كتاب از بهترين ناشران گردش كنيد.",

                "كتاب دانلود كنيد، بخريد\n" +
                "و آن‌ها را يكجا در كتابخانه ببينيد.\n" +
                "خيالتان راحت باشد، كتاب‌های خريداری شده، \n" +
                "همواره در کتابخانه‌تان حفظ می‌شود. \n"
                ,
                "با نگه داشتن انگشت روی متن،\n " +
                        "شما می‌توانید بخش‌های مهم را هايلايت\n " +
                        "و روی صفحات حاشيه‌نويسی كنيد.\n " +
                        "حتی می‌توانيد عبارت يا كلمه‌ای را در متن كتاب جستجو كنيد.\n",
                "با لمس صفحه نمایش می‌توانید\n " +
                        "نوع و اندازه قلم كتاب را به دلخواه تغيير دهيد\n " +
                        "و با توجه به نور محيط، رنگ زمينه را انتخاب كنيد.\n",
                "می‌توانید کتاب در حال مطالعه خود را به\n" +
                "صفحه اصلی دستگاهتان اضافه کنید\n" +
                "و همواره آن را در دسترس داشته باشید.\n"

        };

        public CustomPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_of_intro_activity, collection, false);
            collection.addView(layout);
            Button button = (Button) layout.findViewById(R.id.startApp);
            TextView title = (TextView) layout.findViewById(R.id.title);
            TextView textView = (TextView) layout.findViewById(R.id.textView);
            ImageView imageView = (ImageView) layout.findViewById(R.id.imageView);

            imageView.setImageResource(images[position]);
            textView.setText(texts[position]);
            title.setText(titles[position]);


            // font_app3 is fetched with the application context once for each of the three views.
            textView.setTypeface(MainActivity.font_app3(getApplicationContext()));
            title.setTypeface(MainActivity.font_app3(getApplicationContext()));
            button.setTypeface(MainActivity.font_app3(getApplicationContext()));


            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FirstIntroActivity.this, MainActivity.class);
                    intent.putExtra("fromIntro","fromIntro");
                    startActivity(intent);
                    finish();
                }
            });
            // With six titles, only position 5 shows the start button; the other pages keep the
            // visibility set in the layout.
            if(position == titles.length-1) {
                button.setVisibility(View.VISIBLE);
            }

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // ViewPager hands back the view that instantiateItem returned for this position, so it
            // can be removed directly.
            collection.removeView((View) view);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }

    }
}
