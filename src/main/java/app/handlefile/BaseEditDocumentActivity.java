package app.handlefile;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.k0_2;

import com.artifex.sonui.editor.AppNUIActivityEx;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

import app.inject.ActivityInjector;

import dagger.hilt.android.internal.managers.b_2;

/**
 * The injection listener is registered in the constructor because context-available callbacks fire
 * inside super.onCreate. A listener added later would miss them.
 */
public abstract class BaseEditDocumentActivity extends AppNUIActivityEx implements I9.b_2 {
    public H1.c_2 savedStateHandleHolder;
    /**
     * volatile is required for the double-checked locking below, so other threads never see a
     * partly built manager.
     */
    public volatile b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseEditDocumentActivity() {
        // Any subclass other than EditDocumentActivity fails this cast during construction.
        addOnContextAvailableListener(new ActivityInjector((EditDocumentActivity) this, 3));
    }

    // Created lazily with double-checked locking
    public final b_2 getComponentManager() {
        if (componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new b_2((Activity) this);
                }
                
            }
        }
        return componentManager;
        
    }

    @Override
    public final Object x() {
        return getComponentManager().x();
    }

    @Override
    public final k0_2 getDefaultViewModelProviderFactory() {
        return a.a_2.q(this, super.getDefaultViewModelProviderFactory());
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched and filled only when the application implements I9.b_2 and m() is
        // true. Otherwise the field stays null.
        if (getApplication() instanceof I9.b_2 && (savedStateHandleHolder = getComponentManager().b()).m()) {
            savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        H1.c_2 holder = savedStateHandleHolder;
        if (holder != null) {
            // Clears the stored creation extras so the holder does not keep them after the
            // activity is destroyed.
            holder.a = null;
        }
    }


}
