/*
 * Ties the document editor activity into Hilt dependency injection by acting as its generated
 * component manager. The constructor registers an injector that runs once a context is available.
 * The component manager is built lazily on first use and shared behind a lock. The view-model
 * factory is wrapped so injected view models resolve. onCreate attaches view-model creation extras
 * to the saved-state holder, and onDestroy clears it.
 */
package app.handlefile;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.AppNUIActivityEx;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

import app.inject.ActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseEditDocumentActivity extends AppNUIActivityEx implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public BaseEditDocumentActivity() {
        // The cast makes construction fail with ClassCastException for any subclass other than
        // EditDocumentActivity.
        addOnContextAvailableListener(new ActivityInjector((EditDocumentActivity) this, 3));
    }

    // Created lazily with double-checked locking
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
                
            }
        }
        return componentManager;
        
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so view models are created through the activity's injected
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched and filled only when the application implements GeneratedComponentManager and isInvalid() is
        // true. Otherwise the field stays null.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            // Releases the holder's state; skipped when onCreate left the field null.
            holder.clear();
        }
    }


}
