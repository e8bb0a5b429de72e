package com.valtero.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the camera screen views, including rootView and the PreviewView, which is typically given
 * to a CameraX Preview as its surface provider.
 */
public final class FragmentRecognitionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllowAccess;

  @NonNull
  public final ConstraintLayout clPhotoBar;

  @NonNull
  public final ConstraintLayout clViewFinder;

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
   * ibMinus, ibPlus and this seek bar are separate references; this class does not link their
   * values.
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

  @NonNull
  public final View vBgBottomOverlay;

  @NonNull
  public final View vBgTopOverlay;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Nineteen arguments with seven ImageButton in a row; a mix-up among them compiles and only
   * shows at run time.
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
}
