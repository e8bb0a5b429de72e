/*
 * Wraps the fragment_library layout. inflate creates the view tree and bind confirms that its
 * three required children exist before constructing the binding. If any child is missing, bind
 * throws a NullPointerException that names its resource.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;

/**
 * Stores the root and the three views it receives.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot. bind fills it by casting the incoming view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two RecyclerView fields share a type, so only argument order keeps them apart. Neither
   * gets an adapter here.
   */
  @NonNull
  public final RecyclerView rvArticlesExpert;

  @NonNull
  public final RecyclerView rvOriginalFake;

  @NonNull
  public final TextView tvHeader;

  /**
   * Assigns the references unchecked. bind is the caller that rules out null.
   */
  public FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticlesExpert,
      @NonNull RecyclerView rvOriginalFake, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rvArticlesExpert = rvArticlesExpert;
    this.rvOriginalFake = rvOriginalFake;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root carries no container LayoutParams.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the new root. Attaching, if asked, follows and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.rvArticlesExpert;
      // Null here means no descendant of rootView has the id, and control leaves the block.
      RecyclerView rvArticlesExpert = ViewBindings.findChildViewById(rootView, id);
      if (rvArticlesExpert == null) {
        break missingId;
      }

      id = R.id.rvOriginalFake;
      RecyclerView rvOriginalFake = ViewBindings.findChildViewById(rootView, id);
      if (rvOriginalFake == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, rvArticlesExpert,
          rvOriginalFake, tvHeader);
    }
    // Turns the failing id into a name such as package:id/tvHeader for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
