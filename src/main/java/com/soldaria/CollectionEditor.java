/*
 * Lets the user pick books for a named collection, or choose which device books to keep, using a
 * Home fragment in edit or manage mode. onCreate reads the intent and adds the fragment. Once the
 * fragment's view exists, it hooks adapter callbacks that keep selectedItems in step with the
 * checked books and refresh the action bar title. The home button saves selectedItems as a JSON
 * ".collection" file named from the fragment's name field, then closes if saving worked or in
 * manage mode.
 */
package com.soldaria;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.ImageButton;

import com.adapter.AdapterLayoutCard;
import com.quarevex.Home;
import com.model.HoldBook;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionEditor extends FragmentActivity {


    private Home fragment;
    /**
     * Books currently chosen. Selection callbacks rebuild it, updateTitle counts it and
     * saveCollection writes its filenames.
     */
    ArrayList<HoldBook> selectedItems = new ArrayList<HoldBook>();
    /**
     * Base name of an existing collection, e.g. "Fav" for an extra of "Fav.collection". It stays
     * null for "new" and "managedevice".
     */
    private String collection_name;

    private ImageButton btn_sort,btn_grid;
    /**
     * True only when the extra is "managedevice". It switches the fragment mode and the title
     * wording, and it lets the home button close even when saving fails.
     */
    private boolean manageDeviceLibrary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_editor);

        if (getIntent()!=null){
            String collection = getIntent().getStringExtra("collection");
            if (collection.equals("managedevice")){
                manageDeviceLibrary = true;
            }else if (!collection.equals("new")){
                collection_name = collection.replace(".collection", "");
            }
        }

        // Only a fresh start adds a fragment, because after recreation the manager already holds
        // one and adding again would stack a second Home.
        if (savedInstanceState == null) {
            fragment = Home.newInstance(Home.ListType.AllTitles);
            if (manageDeviceLibrary){
                fragment.setManageDeviceMode();
            }else{
                fragment.setCollectionEditMode();
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment)
                    .commit();

            // The fragment's edt_collection_name and listCollection are used only inside this
            // callback, which the fragment fires once its view is created.
            fragment.viewCreatedListener = new Home.ViewCreatedListener() {
                @Override
                public void viewCreated() {
                    fragment.edt_collection_name.setText(collection_name);

                    updateTitle();

                    fragment.listCollection.get(0).mAdapter.dataChangedListener = new AdapterLayoutCard.DataChangedListener() {
                        @Override
                        public void dataChanged(ArrayList<HoldBook> objects) {
                            updateTitle();
                        }
                    };

                    // Rebuilds the list from each item's selected flag rather than applying a
                    // change. For example, objects with items 1 and 3 flagged leave exactly those
                    // two in selectedItems.
                    fragment.listCollection.get(0).mAdapter.selectionChangedListener = new AdapterLayoutCard.SelectionChangedListener() {
                        @Override
                        public void selectChanged(ArrayList<HoldBook> objects) {
                            selectedItems.clear();
                            for (int t = 0; t<objects.size();t++){
                                if (objects.get(t).selected){
                                    selectedItems.add(objects.get(t));
                                }
                            }
                            updateTitle();
                        }
                    };

                }
            };

            // After local book files load, every book in the first list is added, so all start out
            // chosen and the title shows the full count.
            fragment.loadLocalBookFilesFinished = new LoginActivity.SimpleEvent() {
                @Override
                public void DoSimpleEvent(boolean result) {
                    selectedItems.addAll(fragment.listCollection.get(0).list);
                    updateTitle();
                }
            };

        } else {
            fragment = (Home) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        getActionBar().setHomeButtonEnabled(true);
    }

    private void updateTitle(){
        if (manageDeviceLibrary){
            // Device mode counts the books not selected, which are the ones to be deleted: with 10
            // books listed and 3 selected, 7 is formatted into the string.
            String tit = String.format(getResources().getString(R.string.n_items_will_be_deleted), fragment.listCollection.get(0).list.size() - getSelectedItems().size());
            getActionBar().setTitle(tit);
        }else {
            String tit = String.format(getResources().getString(R.string.n_items_in_collection), getSelectedItems().size());
            getActionBar().setTitle(tit);
        }


    }

    private ArrayList<HoldBook> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == android.R.id.home){
            // saveCollection runs first, so a save is still tried in manage mode. A blank name or
            // write error keeps the editor open unless in manage mode.
            if (saveCollection() || manageDeviceLibrary){
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }



    void loadCollection(){
        String name = fragment.edt_collection_name.getText().toString();
        File book_path = new File(MainActivity.getMainStorageFolder()+"/"+name+".collection");
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(book_path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private boolean saveCollection(){
        // A name of only spaces counts as blank: nothing is written and false is returned.
        if (fragment.edt_collection_name.getText().toString().trim().length() == 0){
            return false;
        }else {
            try {
                JSONObject jso = new JSONObject();
                String name = fragment.edt_collection_name.getText().toString();

                jso.put("name", name);

                // Books are stored by filename only, in a "books" array beside the "name" field.
                JSONArray jsarr = new JSONArray();
                for (int j = 0; j < selectedItems.size(); j++) {
                    jsarr.put(selectedItems.get(j).filename);
                }
                jso.put("books", jsarr);

                String json = jso.toString();
                json = json.trim();
                // The untrimmed name builds the path, so "Fav" writes Fav.collection in the main
                // storage folder and replaces any file of that name.
                FileOutputStream fos = new FileOutputStream(new File(MainActivity.getMainStorageFolder() + "/" + name + ".collection"));
                OutputStreamWriter osw = new OutputStreamWriter(fos);

                osw.write(json);
                osw.close();
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;

        }
    }
}
