/*
 * Inflates a layout and binds three required children to fields, throwing with the missing view's
 * resource name if any lookup fails.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the tools page of the home screen: its header with the premium and settings buttons and
 * the column the tool rows go into.
 */
public final class FragmentToolsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView btnPremium;

  public final TextView btnSetting;

  /**
   * Only this container is bound; rows placed inside it are not reachable through the binding.
   */
  public final LinearLayout toolList;

  public FragmentToolsBinding(ConstraintLayout rootView, TextView btnPremium, TextView btnSetting,
      LinearLayout toolList) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.btnSetting = btnSetting;
    this.toolList = toolList;
  }

  public static FragmentToolsBinding inflate(LayoutInflater inflater) {
    // A null parent means the root has no layout params until the caller adds it to a container.
    View rootView = inflater.inflate(R.layout.fragment_tools, null, false);
    int id;
    // Lookups run in the order premium, setting, tool list; the first null breaks out, so the
    // error names only the earliest missing view.
    missingId: {
      id = R.id.tv_tools_premium;
      TextView btnPremium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }
      id = R.id.tv_tools_setting;
      TextView btnSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }
      id = R.id.layout_tool_list;
      LinearLayout toolList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolList == null) {
        break missingId;
      }
      // Casts the root, so a layout whose top element is not a ConstraintLayout fails here.
      return new FragmentToolsBinding((ConstraintLayout) rootView, btnPremium, btnSetting, toolList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
