/*
 * Binds the fragment_recognition camera screen layout and exposes eighteen child views plus its
 * public root. inflate builds the tree and passes it to bind. bind checks each id in declaration
 * order and constructs the binding only when every view is found. The first absent view stops bind
 * with a NullPointerException naming that resource.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are public and final, set once by the constructor from the views bind located.
 */
public final class FragmentRecognitionBinding implements ViewBinding {
  /**
   * Public and final, so callers can read the root directly, and getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllowAccess;

  /**
   * clPhotoBar and clViewFinder are both ConstraintLayout, so only argument position distinguishes
   * them.
   */
  @NonNull
  public final ConstraintLayout clPhotoBar;

  @NonNull
  public final ConstraintLayout clViewFinder;

  /**
   * Seven ImageButton fields follow. A swap between them in the constructor call would still
   * compile.
   */
  @NonNull
  public final ImageButton ibCapture;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibFlash;

  @NonNull
  public final ImageButton ibGallery;

  @NonNull
  public final ImageButton ibMinus;

  @NonNull
  public final ImageButton ibPlus;

  @NonNull
  public final ImageButton ibQuestion;

  /**
   * SeekBar range and listener are not set here. Both come from the layout or the caller.
   */
  @NonNull
  public final SeekBar scaleSeekBar;

  @NonNull
  public final TextView tvFocusOnTheImage;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvWelcome;

  /**
   * vBgBottomOverlay and vBgTopOverlay are plain View fields and offer only View methods without a
   * cast.
   */
  @NonNull
  public final View vBgBottomOverlay;

  @NonNull
  public final View vBgTopOverlay;

  /**
   * A CameraX PreviewView shows nothing until a Preview use case is given its surface provider.
   * This class does not do that.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Stores all nineteen references without checks. bind is what guarantees they are non-null.
   */
  public FragmentRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllowAccess, @NonNull ConstraintLayout clPhotoBar,
      @NonNull ConstraintLayout clViewFinder, @NonNull ImageButton ibCapture,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibFlash, @NonNull ImageButton ibGallery,
      @NonNull ImageButton ibMinus, @NonNull ImageButton ibPlus, @NonNull ImageButton ibQuestion,
      @NonNull SeekBar scaleSeekBar, @NonNull TextView tvFocusOnTheImage,
      @NonNull TextView tvHeader, @NonNull TextView tvTakePhoto, @NonNull TextView tvWelcome,
      @NonNull View vBgBottomOverlay, @NonNull View vBgTopOverlay,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.btnAllowAccess = btnAllowAccess;
    this.clPhotoBar = clPhotoBar;
    this.clViewFinder = clViewFinder;
    this.ibCapture = ibCapture;
    this.ibClose = ibClose;
    this.ibFlash = ibFlash;
    this.ibGallery = ibGallery;
    this.ibMinus = ibMinus;
    this.ibPlus = ibPlus;
    this.ibQuestion = ibQuestion;
    this.scaleSeekBar = scaleSeekBar;
    this.tvFocusOnTheImage = tvFocusOnTheImage;
    this.tvHeader = tvHeader;
    this.tvTakePhoto = tvTakePhoto;
    this.tvWelcome = tvWelcome;
    this.vBgBottomOverlay = vBgBottomOverlay;
    this.vBgTopOverlay = vBgTopOverlay;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attaching, so the root has no container
   * LayoutParams.
   */
  @NonNull
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root that bind needs. Attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognitionBinding bind(@NonNull View rootView) {
    // Set before each of the eighteen lookups, so after a failure it holds the id that found
    // nothing.
    int id;
    // A failed lookup breaks out here and reaches the throw, skipping construction.
    missingId: {
      id = R.id.btnAllowAccess;
      // findChildViewById searches only the descendants of rootView and returns null when no view
      // has the id.
      MaterialButton btnAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAccess == null) {
        break missingId;
      }

      id = R.id.clPhotoBar;
      ConstraintLayout clPhotoBar = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoBar == null) {
        break missingId;
      }

      id = R.id.clViewFinder;
      ConstraintLayout clViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (clViewFinder == null) {
        break missingId;
      }

      id = R.id.ibCapture;
      ImageButton ibCapture = ViewBindings.findChildViewById(rootView, id);
      if (ibCapture == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibFlash;
      ImageButton ibFlash = ViewBindings.findChildViewById(rootView, id);
      if (ibFlash == null) {
        break missingId;
      }

      id = R.id.ibGallery;
      ImageButton ibGallery = ViewBindings.findChildViewById(rootView, id);
      if (ibGallery == null) {
        break missingId;
      }

      id = R.id.ibMinus;
      ImageButton ibMinus = ViewBindings.findChildViewById(rootView, id);
      if (ibMinus == null) {
        break missingId;
      }

      id = R.id.ibPlus;
      ImageButton ibPlus = ViewBindings.findChildViewById(rootView, id);
      if (ibPlus == null) {
        break missingId;
      }

      id = R.id.ibQuestion;
      ImageButton ibQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ibQuestion == null) {
        break missingId;
      }

      id = R.id.scaleSeekBar;
      SeekBar scaleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleSeekBar == null) {
        break missingId;
      }

      id = R.id.tvFocusOnTheImage;
      TextView tvFocusOnTheImage = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusOnTheImage == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.vBgBottomOverlay;
      View vBgBottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vBgBottomOverlay == null) {
        break missingId;
      }

      id = R.id.vBgTopOverlay;
      View vBgTopOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vBgTopOverlay == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // The declared type makes the assignment throw ClassCastException if the view at this id is
      // not a PreviewView.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. Argument order must match the
      // constructor, since many arguments share a type.
      return new FragmentRecognitionBinding((ConstraintLayout) rootView, btnAllowAccess, clPhotoBar,
          clViewFinder, ibCapture, ibClose, ibFlash, ibGallery, ibMinus, ibPlus, ibQuestion,
          scaleSeekBar, tvFocusOnTheImage, tvHeader, tvTakePhoto, tvWelcome, vBgBottomOverlay,
          vBgTopOverlay, viewFinder);
    }
    // Example: if R.id.scaleSeekBar matched nothing, id still holds it, and the message ends with
    // a name of the form package:id/scaleSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
