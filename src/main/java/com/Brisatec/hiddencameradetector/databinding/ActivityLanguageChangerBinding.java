/*
 * Holds the root of activity_language_changer together with its list and save button, all looked
 * up once in the constructor. inflate is the only way to build one.
 */
package com.Brisatec.hiddencameradetector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.Brisatec.hiddencameradetector.R;

/**
 * View binding of activity_language_changer.
 */
public final class ActivityLanguageChangerBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final Button saveButton;

    private ActivityLanguageChangerBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.saveButton = root.findViewById(R.id.saveButton);
    }

    public static ActivityLanguageChangerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root
        // unattached, and it leaves the root's XML layout params unapplied until a parent adds it.
        return new ActivityLanguageChangerBinding(inflater.inflate(R.layout.activity_language_changer, null, false));
    }

    public View getRoot() {
        return root;
    }
}
