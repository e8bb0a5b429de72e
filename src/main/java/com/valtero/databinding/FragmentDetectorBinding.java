/*
 * Turns the fragment_detector layout into a binding with seven typed view fields. inflate builds
 * the tree and forwards it to bind. bind checks each required id in turn and only then calls the
 * constructor. A single missing view makes bind throw a NullPointerException naming that view's
 * resource, instead of returning a partial result.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are public and final. They are set once by the constructor and refer to the views bind
 * located.
 */
public final class FragmentDetectorBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot. bind casts the incoming view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStart;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group gComments;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibQuestion;

  /**
   * Plain ImageView. Nothing in this class sets its image or rotation.
   */
  @NonNull
  public final ImageView ivSpeedArrow;

  /**
   * A ScrollView accepts one direct child, and what it scrolls is set by the layout.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the arguments as they are. Null checks happen only in bind.
   */
  public FragmentDetectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStart, @NonNull Group gComments,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibQuestion,
      @NonNull ImageView ivSpeedArrow, @NonNull ScrollView svContent, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.gComments = gComments;
    this.ibClose = ibClose;
    this.ibQuestion = ibQuestion;
    this.ivSpeedArrow = ivSpeedArrow;
    this.svContent = svContent;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no container
   * LayoutParams.
   */
  @NonNull
  public static FragmentDetectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentDetectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the new root. Attaching it is
    // left to the addView below.
    View root = inflater.inflate(R.layout.fragment_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectorBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failed one it names the id that was not found.
    int id;
    // A break from any null check jumps here, past the constructor, to the throw.
    missingId: {
      id = R.id.btnStart;
      // findChildViewById looks below rootView, not at rootView itself, and returns null on no
      // match.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.gComments;
      Group gComments = ViewBindings.findChildViewById(rootView, id);
      if (gComments == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibQuestion;
      ImageButton ibQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ibQuestion == null) {
        break missingId;
      }

      id = R.id.ivSpeedArrow;
      ImageView ivSpeedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedArrow == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The cast requires the root of
      // fragment_detector to be a ConstraintLayout.
      return new FragmentDetectorBinding((ConstraintLayout) rootView, btnStart, gComments, ibClose,
          ibQuestion, ivSpeedArrow, svContent, tvValue);
    }
    // Converts the failing id into a name of the form package:id/entry, for example
    // package:id/tvValue, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
