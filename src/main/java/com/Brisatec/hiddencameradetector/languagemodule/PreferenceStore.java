/*
 * Keeps one shared store over the private SharedPreferences file "my_preferance", opened through
 * the application context, and writes boolean values to it at once. provider.getOrCreate builds
 * the store on first use and returns that same object afterwards. setInstance can swap the store
 * or clear it, and a cleared store is rebuilt on the next getOrCreate.
 */
package com.Brisatec.hiddencameradetector.languagemodule;

import android.content.Context;
import android.content.SharedPreferences;

import com.Brisatec.hiddencameradetector.MyApplicaton;

public final class PreferenceStore {
   public static final PreferenceStore.PreferenceStoreProvider provider = new PreferenceStore.PreferenceStoreProvider();
   private static PreferenceStore instance;
   private final SharedPreferences preferences;
   private final SharedPreferences.Editor editor;

   private PreferenceStore() {
      Context context = MyApplicaton.Companion.ensureInstance();
      this.preferences = context.getSharedPreferences("my_preferance", Context.MODE_PRIVATE);
      // A single editor is kept for the store's whole life and reused by every save.
      this.editor = this.preferences.edit();
   }

   public static final PreferenceStore getInstance() {
      return instance;
   }

   public static final void setInstance(PreferenceStore store) {
      instance = store;
   }

   public final PreferenceStore saveBoolean(String key, boolean value) {
      this.editor.putBoolean(key, value);
      // commit writes synchronously, so the value is stored before this returns; returning this
      // lets saves be chained.
      this.editor.commit();
      return this;
   }

   public static final class PreferenceStoreProvider {
      private PreferenceStoreProvider() {
      }

      public final PreferenceStore getOrCreate() {
         // After setInstance(null), this check sees null and builds a fresh store.
         if(PreferenceStore.getInstance() == null) {
            PreferenceStore.setInstance(new PreferenceStore());
         }

         return PreferenceStore.getInstance();
      }
   }
}
