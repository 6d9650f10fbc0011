/*
 * Shows a one-column list of eleven fixed languages, marks the one already saved, and on Save
 * stores the chosen code and leaves the screen. onCreate reads the saved code and the "first"
 * flag, then loadLanguages fills the list and builds the adapter. Taps reach onLanguageSelected,
 * which records the code in the static selectedLanguage; Companion.setLanguage can also set it.
 * The save button runs applyLanguage, which saves the language and opens the intro or the start
 * screen depending on "first".
 */
package com.Brisatec.hiddencameradetector.languagemodule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.language.LanguageAdapter;
import language.LanguageItem;
import language.LanguagePreferences;

import com.Brisatec.hiddencameradetector.Activities.AppIntroActivity;
import com.Brisatec.hiddencameradetector.Activities.StartActivity;
import com.Brisatec.hiddencameradetector.MainActivity;
import com.Brisatec.hiddencameradetector.MyApplicaton;
import com.Brisatec.hiddencameradetector.R;
import com.Brisatec.hiddencameradetector.databinding.ActivityLanguageChangerBinding;

import settings.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

public final class LanguageChangerActivity extends AppCompatActivity implements LanguageAdapter.OnLanguageClickListener {
   public static final LanguageChangerActivity.Companion companion = new LanguageChangerActivity.Companion();
   /**
    * Static, so a code picked earlier in the process carries over into a new instance;
    * applyLanguage saves it, or keeps the saved language while it is null.
    */
   private static String selectedLanguage;
   private ActivityLanguageChangerBinding binding;
   private String languageCode;
   private final List<LanguageItem> languages = new ArrayList<>();
   private boolean isFirstLaunch;
   private LanguagePreferences preferences;

   private final void loadLanguages() {
      this.languages.clear();
      this.languages.addAll(this.createLanguageList());
      // The activity implements the adapter's click listener and is handed to it, so taps on rows
      // come back to onLanguageSelected.
      LanguageAdapter adapter = new LanguageAdapter(this, this);
      adapter.setLanguages(this.languages);
      this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
      this.binding.recyclerView.setAdapter(adapter);
      // With no saved code there is nothing to match, so the default pick is left to
      // adapter.selectFirst and the marking loop is skipped.
      if(this.languageCode == null) {
         adapter.selectFirst();
      } else {
         int size = this.languages.size();

         // mark the currently saved language as selected
         for(int i = 0; i < size; ++i) {
            // languageCode is non-null in this branch, so equals cannot throw; every item is set,
            // which clears any earlier mark. For example, a saved "de" marks only German, and a
            // code outside the eleven marks none.
            this.languages.get(i).setSelected(this.languageCode.equals(this.languages.get(i).getCode()));
         }

         // The selected flags change after setAdapter, so the adapter must be told to redraw the
         // rows.
         adapter.notifyDataSetChanged();
      }

   }

   public static final void setSelectedLanguage(String code) {
      selectedLanguage = code;
   }

   private static final void onSaveClick(LanguageChangerActivity activity, View view) {
      activity.applyLanguage();
   }

   /**
    * The order here is the order on screen. Indonesian uses "in", the older code that Java's
    * Locale also uses for Indonesian.
    */
   private final List<LanguageItem> createLanguageList() {
      List<LanguageItem> arrayList = new ArrayList<>();
      arrayList.add(new LanguageItem("English", "en", "(English)", R.drawable.flag_english));
      arrayList.add(new LanguageItem("Turkish", "tr", "(Turkish)", R.drawable.flag_turkish));
      arrayList.add(new LanguageItem("Arabic", "ar", "(\u0639\u0631\u0628\u064a)", R.drawable.flag_arabic));
      arrayList.add(new LanguageItem("French", "fr", "(Fran\u00e7ais)", R.drawable.flag_french));
      arrayList.add(new LanguageItem("German", "de", "(Deutsch)", R.drawable.flag_german));
      arrayList.add(new LanguageItem("Italian", "it", "(italiana)", R.drawable.flag_italian));
      arrayList.add(new LanguageItem("JAPANESE", "ja", "(\u65e5\u672c)", R.drawable.flag_japanese));
      arrayList.add(new LanguageItem("Korean", "ko", "(\ud55c\uad6d\uc5b4)", R.drawable.flag_korean));
      arrayList.add(new LanguageItem("Hindi", "hi", "(Hindi)", R.drawable.flag_hindi));
      arrayList.add(new LanguageItem("Persian", "fa", "(Persian)", R.drawable.flag_persian));
      arrayList.add(new LanguageItem("Indonesian", "in", "(Indonesian)", R.drawable.flag_indonesian));
      return arrayList;
   }

   private final void applyLanguage() {
      Log.e("VoiceChanger", "LanguageSelected");
      PreferenceStore.provider.getOrCreate().saveBoolean("langKey", true);
      // If no language was tapped in this process, selectedLanguage is null and the code read in
      // onCreate is saved again unchanged.
      MyApplicaton.Companion.getAppComponent().saveLanguage(selectedLanguage != null ? selectedLanguage : this.languageCode);
      this.preferences = new LanguagePreferences(this);
      // The "first" flag is read again here rather than trusting the value from onCreate.
      this.isFirstLaunch = this.preferences.getBoolean("first");
      // on the first launch the intro is shown once, afterwards the start screen
      if(this.isFirstLaunch) {
         this.startActivity(new Intent(this, AppIntroActivity.class));
         this.preferences = new LanguagePreferences(this);
         // Clearing "first" after opening the intro makes every later save go to StartActivity
         // instead.
         this.preferences.setBoolean("first", false);
         this.finish();
      } else {
         this.startActivity(new Intent(this, StartActivity.class));
         this.finish();
      }

   }

   /**
    * Back does not return to the previous screen; it always opens MainActivity and closes this
    * one.
    */
   @Override
   public void onBackPressed() {
      this.startActivity(new Intent(this, MainActivity.class));
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LocaleHelper.applyLocale(this);
      this.binding = ActivityLanguageChangerBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.hide();
      }

      this.preferences = new LanguagePreferences(this);
      this.isFirstLaunch = this.preferences.getBoolean("first");

      MyApplicaton.Companion.getAppComponent().setFlag(false);
      // This must run before loadLanguages, which uses languageCode to mark the saved entry.
      this.languageCode = MyApplicaton.Companion.getAppComponent().getLanguage();

      this.loadLanguages();
      this.binding.saveButton.setOnClickListener(view -> onSaveClick(this, view));
   }

   @Override
   public void onLanguageSelected(LanguageItem item) {
      // A null item is ignored, so any earlier pick stays in effect.
      if(item != null) {
         selectedLanguage = item.getCode();
      }

   }

   /**
    * Gives other code a way to preset selectedLanguage through the static field without an
    * activity instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public final void setLanguage(String code) {
         LanguageChangerActivity.setSelectedLanguage(code);
      }

   }
}
