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

import databinding.ActivityLanguageChangerBinding;
import settings.AppSettings;
import settings.LocaleHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Selection screen; Save stores the chosen code and moves on to the intro on first launch,
 * otherwise to the start screen.
 */
public final class LanguageChangerActivity extends AppCompatActivity implements LanguageAdapter.OnLanguageClickListener {
   public static final LanguageChangerActivity.Companion companion = new LanguageChangerActivity.Companion();
   /**
    * Static, so a code picked earlier in the process carries over into a new instance;
    * applyLanguage saves it, or keeps the saved language while it is null.
    */
   private static String selectedLanguage;
   private ActivityLanguageChangerBinding binding;
   private String languageCode;
   private final List languages = new ArrayList();
   private boolean isFirstLaunch;
   private LanguagePreferences preferences;

   private final void loadLanguages() {
      this.languages.clear();
      this.languages.addAll((Collection)this.createLanguageList());
      LanguageAdapter adapter = new LanguageAdapter(this, this);
      adapter.setLanguages(this.languages);
      this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
      this.binding.recyclerView.setAdapter(adapter);
      // With no saved language the adapter marks the first entry; otherwise only the entry whose
      // code equals the saved one is marked, and none if no code matches.
      if(this.languageCode == null) {
         adapter.selectFirst();
      } else {
         int size = this.languages.size();

         // mark the currently saved language as selected
         for(int i = 0; i < size; ++i) {
            ((LanguageItem)this.languages.get(i)).setSelected(this.languageCode.equals(((LanguageItem)this.languages.get(i)).getCode()));
         }

         // Needed because selection flags change after the adapter is attached.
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
    * Rebuilt on every call; order matters because the first entry is the default when nothing is
    * saved.
    */
   private final List createLanguageList() {
      ArrayList arrayList = new ArrayList();
      arrayList.add(new LanguageItem("English", "en", "(English)", 2131230992));
      arrayList.add(new LanguageItem("Turkish", "tr", "(Turkish)", 2131230991));
      arrayList.add(new LanguageItem("Arabic", "ar", "(\u0639\u0631\u0628\u064a)", 2131230812));
      arrayList.add(new LanguageItem("French", "fr", "(Fran\u00e7ais)", 2131230880));
      arrayList.add(new LanguageItem("German", "de", "(Deutsch)", 2131230879));
      arrayList.add(new LanguageItem("Italian", "it", "(italiana)", 2131230915));
      arrayList.add(new LanguageItem("JAPANESE", "ja", "(\u65e5\u672c)", 2131230916));
      arrayList.add(new LanguageItem("Korean", "ko", "(\ud55c\uad6d\uc5b4)", 2131230917));
      arrayList.add(new LanguageItem("Hindi", "hi", "(Hindi)", 2131230890));
      arrayList.add(new LanguageItem("Persian", "fa", "(Persian)", 2131230969));
      arrayList.add(new LanguageItem("Indonesian", "in", "(Indonesian)", 2131230913));
      return arrayList;
   }

   private final void applyLanguage() {
      Log.e("VoiceChanger", "LanguageSelected");
      // Written to the "my_preferance" file and committed before the language itself is saved.
      PreferenceStore.provider.getOrCreate().saveBoolean("langKey", true);
      AppSettings settings = MyApplicaton.Companion.getAppComponent();
      settings.saveLanguage(selectedLanguage != null ? selectedLanguage : this.languageCode);
      LanguagePreferences prefs = new LanguagePreferences(this);
      this.preferences = prefs;
      boolean firstLaunch = prefs.getBoolean("first");
      this.isFirstLaunch = firstLaunch;
      // on the first launch the intro is shown once, afterwards the start screen
      if(firstLaunch) {
         this.startActivity(new Intent(this, AppIntroActivity.class));
         prefs = new LanguagePreferences(this);
         this.preferences = prefs;
         // Cleared only after the intro is started, so a later Save goes to the start screen.
         prefs.setBoolean("first", Boolean.valueOf(false));
         this.finish();
      } else {
         this.startActivity(new Intent(this, StartActivity.class));
         this.finish();
      }

   }

   @Override
   public void onBackPressed() {
      // Back always goes to MainActivity and closes this screen instead of returning to the
      // previous one.
      this.startActivity(new Intent(this, MainActivity.class));
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Applied before inflating so the layout's strings use the saved locale.
      LocaleHelper.applyLocale(this);
      ActivityLanguageChangerBinding inflated = ActivityLanguageChangerBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.hide();
      }

      LanguagePreferences prefs = new LanguagePreferences(this);
      this.preferences = prefs;
      this.isFirstLaunch = prefs.getBoolean("first");

      MyApplicaton.Companion app = MyApplicaton.Companion;
      AppSettings settings = app.getAppComponent();
      settings.setFlag(false);
      AppSettings current = app.getAppComponent();
      this.languageCode = current.getLanguage();

      this.loadLanguages();
      LanguageChangerActivity activity = this;
      this.binding.saveButton.setOnClickListener(view -> onSaveClick(activity, view));
   }

   @Override
   public void onLanguageSelected(LanguageItem item) {
      // A null item is ignored and the previous choice stays.
      if(item != null) {
         selectedLanguage = item.getCode();
      }

   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Lets other code preset the code that Save will store.
       */
      public final void setLanguage(String code) {
         LanguageChangerActivity.setSelectedLanguage(code);
      }

   }
}
