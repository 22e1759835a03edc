/*
 * Gives a set of screens one shared Hilt wiring base, with the behavior chosen by the integer
 * passed to the constructor. The constructor casts the instance to the concrete activity named by
 * that integer and registers an ActivityInjector as a context-available listener, so the work
 * waits until the activity has a context. componentManager() lazily creates one
 * ActivityComponentManager per instance under double-checked locking. generatedComponent(),
 * onCreate and the view model factory all go through that manager or the saved-state holder it
 * hands out. The lifecycle order is construction, then onCreate, which fills extrasHolder only
 * when the application is itself a component holder, then onDestroy, which clears it.
 */
package app.inject;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torvozo.ui.handlefile.create.CreateFileActivity;
import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;
import com.torvozo.ui.handlefile.scan.stores.scanned.ScannedPdfsActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;
import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.page.detail.DetailActivity;
import com.torvozo.ui.home.page.detail.selection.SelectActivity;
import com.torvozo.ui.language.LanguageActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.search.SearchActivity;
import com.torvozo.ui.toolpremium.ToolFileActivity;
import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;
import com.torvozo.ui.walkthought.WalkThoughtActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.ui2.BaseActivity2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Abstract, so only subclasses are instantiated. Each subclass must pass the variant that matches
 * its own type, because the constructor casts this to that type.
 */
public abstract class BaseHiltActivity extends BaseActivity2
    implements GeneratedComponentManagerHolder {
  /**
   * Created at most once per instance by the lazy paths in componentManager(). It is volatile so
   * that a thread reading a non-null value outside the lock also sees the fully constructed
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Monitor for the second null check. It is final, so every thread synchronizes on the same
   * object for the life of the instance.
   */
  public final Object lock = new Object();

  public boolean injected = false;

  /**
   * Null until onCreate runs, and it stays null when the application is not a
   * GeneratedComponentManagerHolder, which is why onDestroy checks it before clearing.
   */
  public SavedStateHandleHolder extrasHolder;

  // Selects which concrete activity this instance backs.
  public final int variant;

/**
 * Only registers a listener here, so the work it carries runs once the activity's context becomes
 * available rather than during construction. The cast must match the runtime class, or a
 * ClassCastException is thrown while the object is being built. For example, variant 6 casts to
 * MainDocActivity, so only MainDocActivity should pass 6.
 */
public BaseHiltActivity(int variant) {
  this.variant = variant;
  	switch (variant) {
   // Each case returns right after registering, so exactly one listener is added per instance. The
   // integer handed to ActivityInjector differs per case and is passed through as given.
   case 1: addOnContextAvailableListener(new ActivityInjector((WalkThoughtActivity) this, 2));return;
   case 2: addOnContextAvailableListener(new ActivityInjector((ViewFileScanActivity) this, 4));return;
   case 3: addOnContextAvailableListener(new ActivityInjector((ScannedPdfsActivity) this, 6));return;
   case 4: addOnContextAvailableListener(new ActivityInjector((SearchScannedImageActivity) this, 7));return;
   case 5: addOnContextAvailableListener(new ActivityInjector((SearchScannedPdfActivity) this, 8));return;
   case 6: addOnContextAvailableListener(new ActivityInjector((MainDocActivity) this, 12));return;
   case 7: addOnContextAvailableListener(new ActivityInjector((PdfSignViewActivity) this, 13));return;
   case 8: addOnContextAvailableListener(new ActivityInjector((DetailActivity) this, 15));return;
   case 9: addOnContextAvailableListener(new ActivityInjector((SelectActivity) this, 16));return;
   case 10: addOnContextAvailableListener(new ActivityInjector((LanguageActivity) this, 17));return;
   case 11: addOnContextAvailableListener(new ActivityInjector((PremiumActivity) this, 18));return;
   case 12: addOnContextAvailableListener(new ActivityInjector((SearchActivity) this, 19));return;
   case 13: addOnContextAvailableListener(new ActivityInjector((ToolFileActivity) this, 25));return;
   case 14: addOnContextAvailableListener(new ActivityInjector((SplitActivity) this, 26));return;
   // Any variant outside 1 to 14, including 0, lands here and requires the instance to be a
   // CreateFileActivity.
   default: addOnContextAvailableListener(new ActivityInjector((CreateFileActivity) this, 0));return;
  }
 }

  
 /**
  * Same double-checked creation as the inline cases in componentManager(), reached only for
  * variant 3. The numbered helpers for 4 through 13 follow the identical pattern.
  */
 private ActivityComponentManager componentManagerForVariant3() {
   // The first check runs without the lock, so once the manager exists the common path needs no
   // synchronization.
   if (componentManager == null) {
     synchronized (lock) {
       // Second check inside the lock: if two threads both saw null above, the first to enter
       // creates the manager and the second finds it set and reuses it, so only one instance is
       // ever stored.
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   // Every later call returns this same manager.
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant4() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant5() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant6() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant7() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant8() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant9() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant10() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant11() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant12() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 private ActivityComponentManager componentManagerForVariant13() {
   if (componentManager == null) {
     synchronized (lock) {
       if (componentManager == null) {
        componentManager = new ActivityComponentManager(this);
       }
     }
   }
   return componentManager;
 }
	
 /**
  * Every branch, inline or through a helper, yields the same lazily created field, so callers get
  * one ActivityComponentManager per activity whatever the variant. onCreate and
  * generatedComponent() both go through this method, and whichever runs first creates the manager.
  */
 public final ActivityComponentManager componentManager(){
  switch (variant) {
   // Variants 0 to 2 repeat the double-checked creation inline instead of calling a helper, with
   // the same result.
   case 0: {
      if (componentManager == null) {
        synchronized (lock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      return componentManager;
   }
   case 1: {
      if (componentManager == null) {
        synchronized (lock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      return componentManager;
   }
   case 2: {
      if (componentManager == null) {
        synchronized (lock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      return componentManager;
   }
   // Variants 3 to 13 delegate to the matching private helper. For example, variant 6 calls
   // componentManagerForVariant6 and returns its manager.
   case 3: {
     return componentManagerForVariant3();
   }
   case 4: {
     return componentManagerForVariant4();
   }
   case 5: {
     return componentManagerForVariant5();
   }
   case 6: {
     return componentManagerForVariant6();
   }
   case 7: {
     return componentManagerForVariant7();
   }
   case 8: {
     return componentManagerForVariant8();
   }
   case 9: {
     return componentManagerForVariant9();
   }
   case 10: {
     return componentManagerForVariant10();
   }
   case 11: {
     return componentManagerForVariant11();
   }
   case 12: {
     return componentManagerForVariant12();
   }
   case 13: {
     return componentManagerForVariant13();
   }
   // Reached by variant 14 and by any value outside 0 to 13, and it behaves exactly like the other
   // cases.
   default: {
      if (componentManager == null) {
        synchronized (lock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      return componentManager;
   }
  }
 }


 /**
  * Wraps the superclass's factory with Hilt's activity factory and passes the superclass factory
  * in as the delegate. All fifteen branches make the same call, so the variant changes nothing
  * here. The method is final, so subclasses cannot replace it.
  */
 @Override
 public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
  switch (variant) {
    case 0: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 1: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 2: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 3: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 4: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 5: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 6: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 7: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 8: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 9: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 10: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 11: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 12: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    case 13: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    default: return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
 }


 
/**
 * Final, so subclasses cannot override onCreate itself. Every branch runs the same steps.
 */
@Override public final void onCreate(Bundle savedInstanceState) {
    		
  switch (variant) {
    case 0: {
      // The superclass runs first, so its setup finishes before the saved-state holder is read and
      // creation extras are taken from the activity.
      super.onCreate(savedInstanceState);
      // Only an application that holds a generated component gets the holder. Otherwise nothing is
      // fetched and extrasHolder stays null.
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        // This may be the first call to componentManager(), in which case it creates the manager.
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        // An invalid holder has no extras yet, so it is filled from the activity's default view
        // model creation extras. A holder that is already valid is left as it is.
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 1: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 2: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 3: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 4: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 5: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 6: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 7: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 8: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 9: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 10: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 11: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 12: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    case 13: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
    default: {
      super.onCreate(savedInstanceState);
      if (getApplication() instanceof GeneratedComponentManagerHolder) {
        extrasHolder = componentManager().getSavedStateHandleHolder();
        SavedStateHandleHolder holder = extrasHolder;
        if(holder.isInvalid()) {
         holder.setExtras(getDefaultViewModelCreationExtras());
        }
      }
      return;
    }
  }
 }

 /**
  * Runs the superclass teardown, then clears the holder fetched in onCreate. Cases 0 to 13 return
  * from inside the switch, and any other variant falls through to the identical steps after it.
  * Unlike onCreate this method is not final, so a subclass that overrides it must call super for
  * the holder to be cleared.
  */
 @Override  public void onDestroy() {
    switch (variant) {
      case 0: {
        // The superclass teardown runs before the clear, so it finishes while the holder still has
        // its extras.
        super.onDestroy();
	      // The null check covers an application that is not a component holder, where onCreate
	      // never assigned the holder.
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 1: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 2: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 3: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 4: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 5: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 6: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 7: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 8: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 9: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 10: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 11: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 12: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
      case 13: {
        super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
        return;
      }
    }
      // Reached only for variants outside 0 to 13, such as 14.
      super.onDestroy();
	      if (extrasHolder != null) {
	        extrasHolder.clear();
	      }
}
       
 /**
  * Returns the Hilt component from the manager. The variant does not change the result, since
  * every case and the trailing return make the same call. Calling this before onCreate creates the
  * manager early through componentManager().
  */
 @Override public final Object generatedComponent(){
    switch (variant) {
    	case 0: return componentManager().generatedComponent();
    	case 1: return componentManager().generatedComponent();
    	case 2: return componentManager().generatedComponent();
    	case 3: return componentManager().generatedComponent();
    	case 4: return componentManager().generatedComponent();
    	case 5: return componentManager().generatedComponent();
    	case 6: return componentManager().generatedComponent();
    	case 7: return componentManager().generatedComponent();
    	case 8: return componentManager().generatedComponent();
    	case 9: return componentManager().generatedComponent();
    	case 10: return componentManager().generatedComponent();
    	case 11: return componentManager().generatedComponent();
    	case 12: return componentManager().generatedComponent();
    	case 13: return componentManager().generatedComponent();
    }
    
    // Variants without a case, such as 14, return here.
    return componentManager().generatedComponent(); 
 }


 }
