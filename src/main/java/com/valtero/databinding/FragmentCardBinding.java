/*
 * Gives typed access to the fragment_card layout, the largest binding here with thirty-two
 * required children ranging from buttons and image previews to two RecyclerViews, a ScrollView and
 * the app's CustomTabsFlow. inflate creates the tree and bind looks every child up beneath the
 * ConstraintLayout root in a fixed order, alphabetical by field name; the binding is built only
 * when all are found, otherwise bind throws naming the first absent id.
 */
package com.valtero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtero.R;
import com.valtero.utils.CustomTabsFlow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentCardBinding implements ViewBinding {
  /**
   * Public root, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnAddToCollection is a MaterialButton; the other two buttons, ibClose and ibDelete, are plain
   * ImageButtons.
   */
  @NonNull
  public final MaterialButton btnAddToCollection;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * A nested ConstraintLayout found by id beneath the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clVariantsList;

  /**
   * The app's own CustomTabsFlow class; the layout must declare that class or a subclass for this
   * id, or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final CustomTabsFlow ctf;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView ivMainImage;

  @NonNull
  public final ShapeableImageView ivPhoto;

  /**
   * ivPreview0 to ivPreview3 are four separate ShapeableImageView fields rather than an array, so
   * code that treats them as a group must list each one.
   */
  @NonNull
  public final ShapeableImageView ivPreview0;

  @NonNull
  public final ShapeableImageView ivPreview1;

  @NonNull
  public final ShapeableImageView ivPreview2;

  @NonNull
  public final ShapeableImageView ivPreview3;

  /**
   * ivVariantStone0 to ivVariantStone2 line up by index with tvVariant0 to tvVariant2 only by
   * naming; nothing in this class links them.
   */
  @NonNull
  public final ShapeableImageView ivVariantStone0;

  @NonNull
  public final ShapeableImageView ivVariantStone1;

  @NonNull
  public final ShapeableImageView ivVariantStone2;

  /**
   * Declared as android.widget.ScrollView, so the layout must use ScrollView or a subclass of it
   * for this id.
   */
  @NonNull
  public final ScrollView nsvContent;

  /**
   * Two RecyclerViews are bound; this class sets neither adapter nor layout manager on them.
   */
  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvInMyCollection;

  /**
   * tvArticlesAboutStone and tvInMyCollection are bound as TextViews beside the RecyclerViews
   * rvArticles and rvInMyCollection; bind requires all four regardless of whether they are shown.
   */
  @NonNull
  public final TextView tvArticlesAboutStone;

  @NonNull
  public final TextView tvChemicalFormulaValue;

  @NonNull
  public final TextView tvColorsValue;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCountPlus;

  @NonNull
  public final TextView tvDescriptionText;

  @NonNull
  public final TextView tvHardnessValue;

  /**
   * tvHealthRisks and tvHealthRisksText are two separate required TextViews; removing either from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextView tvHealthRisks;

  @NonNull
  public final TextView tvHealthRisksText;

  @NonNull
  public final TextView tvInMyCollection;

  @NonNull
  public final TextView tvName;

  /**
   * tvVariant0 to tvVariant2 are fixed fields, so the layout must offer exactly these three
   * variant text ids to this binding.
   */
  @NonNull
  public final TextView tvVariant0;

  @NonNull
  public final TextView tvVariant1;

  @NonNull
  public final TextView tvVariant2;

  /**
   * Takes the root plus thirty-two children in the same order as the fields and stores each
   * without checks; a swapped argument compiles wherever the types agree, so callers must follow
   * the parameter list exactly.
   */
  public FragmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToCollection, @NonNull CheckBox cbCheck,
      @NonNull ConstraintLayout clVariantsList, @NonNull CustomTabsFlow ctf,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibDelete, @NonNull ImageView ivMainImage,
      @NonNull ShapeableImageView ivPhoto, @NonNull ShapeableImageView ivPreview0,
      @NonNull ShapeableImageView ivPreview1, @NonNull ShapeableImageView ivPreview2,
      @NonNull ShapeableImageView ivPreview3, @NonNull ShapeableImageView ivVariantStone0,
      @NonNull ShapeableImageView ivVariantStone1, @NonNull ShapeableImageView ivVariantStone2,
      @NonNull ScrollView nsvContent, @NonNull RecyclerView rvArticles,
      @NonNull RecyclerView rvInMyCollection, @NonNull TextView tvArticlesAboutStone,
      @NonNull TextView tvChemicalFormulaValue, @NonNull TextView tvColorsValue,
      @NonNull TextView tvCost, @NonNull TextView tvCountPlus, @NonNull TextView tvDescriptionText,
      @NonNull TextView tvHardnessValue, @NonNull TextView tvHealthRisks,
      @NonNull TextView tvHealthRisksText, @NonNull TextView tvInMyCollection,
      @NonNull TextView tvName, @NonNull TextView tvVariant0, @NonNull TextView tvVariant1,
      @NonNull TextView tvVariant2) {
    this.rootView = rootView;
    this.btnAddToCollection = btnAddToCollection;
    this.cbCheck = cbCheck;
    this.clVariantsList = clVariantsList;
    this.ctf = ctf;
    this.ibClose = ibClose;
    this.ibDelete = ibDelete;
    this.ivMainImage = ivMainImage;
    this.ivPhoto = ivPhoto;
    this.ivPreview0 = ivPreview0;
    this.ivPreview1 = ivPreview1;
    this.ivPreview2 = ivPreview2;
    this.ivPreview3 = ivPreview3;
    this.ivVariantStone0 = ivVariantStone0;
    this.ivVariantStone1 = ivVariantStone1;
    this.ivVariantStone2 = ivVariantStone2;
    this.nsvContent = nsvContent;
    this.rvArticles = rvArticles;
    this.rvInMyCollection = rvInMyCollection;
    this.tvArticlesAboutStone = tvArticlesAboutStone;
    this.tvChemicalFormulaValue = tvChemicalFormulaValue;
    this.tvColorsValue = tvColorsValue;
    this.tvCost = tvCost;
    this.tvCountPlus = tvCountPlus;
    this.tvDescriptionText = tvDescriptionText;
    this.tvHardnessValue = tvHardnessValue;
    this.tvHealthRisks = tvHealthRisks;
    this.tvHealthRisksText = tvHealthRisksText;
    this.tvInMyCollection = tvInMyCollection;
    this.tvName = tvName;
    this.tvVariant0 = tvVariant0;
    this.tvVariant1 = tvVariant1;
    this.tvVariant2 = tvVariant2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the public rootView field.
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root itself; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves the failing id here.
    int id;
    // With thirty-two checks in sequence, the error reports only the first absent id; for example,
    // if ivPreview2 and tvCost are both absent, the eleventh lookup breaks and only ivPreview2 is
    // named.
    missingId: {
      id = R.id.btnAddToCollection;
      MaterialButton btnAddToCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCollection == null) {
        break missingId;
      }

      id = R.id.cbCheck;
      // Found as a CheckBox; a different widget class with this id fails at the assignment.
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.clVariantsList;
      ConstraintLayout clVariantsList = ViewBindings.findChildViewById(rootView, id);
      if (clVariantsList == null) {
        break missingId;
      }

      id = R.id.ctf;
      // findChildViewById is generic, so the cast to CustomTabsFlow happens at this assignment.
      CustomTabsFlow ctf = ViewBindings.findChildViewById(rootView, id);
      if (ctf == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ivMainImage;
      ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPreview0;
      // Start of the four preview lookups, ivPreview0 through ivPreview3, each required on its
      // own.
      ShapeableImageView ivPreview0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview0 == null) {
        break missingId;
      }

      id = R.id.ivPreview1;
      ShapeableImageView ivPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview1 == null) {
        break missingId;
      }

      id = R.id.ivPreview2;
      ShapeableImageView ivPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview2 == null) {
        break missingId;
      }

      id = R.id.ivPreview3;
      ShapeableImageView ivPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview3 == null) {
        break missingId;
      }

      id = R.id.ivVariantStone0;
      ShapeableImageView ivVariantStone0 = ViewBindings.findChildViewById(rootView, id);
      if (ivVariantStone0 == null) {
        break missingId;
      }

      id = R.id.ivVariantStone1;
      ShapeableImageView ivVariantStone1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVariantStone1 == null) {
        break missingId;
      }

      id = R.id.ivVariantStone2;
      ShapeableImageView ivVariantStone2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVariantStone2 == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      // Only the ScrollView itself is found here; views inside it are looked up the same way from
      // rootView, not from nsvContent.
      ScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvInMyCollection;
      RecyclerView rvInMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvInMyCollection == null) {
        break missingId;
      }

      id = R.id.tvArticlesAboutStone;
      TextView tvArticlesAboutStone = ViewBindings.findChildViewById(rootView, id);
      if (tvArticlesAboutStone == null) {
        break missingId;
      }

      id = R.id.tvChemicalFormulaValue;
      TextView tvChemicalFormulaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalFormulaValue == null) {
        break missingId;
      }

      id = R.id.tvColorsValue;
      TextView tvColorsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvColorsValue == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCountPlus;
      TextView tvCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPlus == null) {
        break missingId;
      }

      id = R.id.tvDescriptionText;
      TextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvHardnessValue;
      TextView tvHardnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHardnessValue == null) {
        break missingId;
      }

      id = R.id.tvHealthRisks;
      TextView tvHealthRisks = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRisks == null) {
        break missingId;
      }

      id = R.id.tvHealthRisksText;
      TextView tvHealthRisksText = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRisksText == null) {
        break missingId;
      }

      id = R.id.tvInMyCollection;
      TextView tvInMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvInMyCollection == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVariant0;
      // The three variant text views are the last lookups, so they are reported only when every
      // earlier child exists.
      TextView tvVariant0 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant0 == null) {
        break missingId;
      }

      id = R.id.tvVariant1;
      TextView tvVariant1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant1 == null) {
        break missingId;
      }

      id = R.id.tvVariant2;
      TextView tvVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVariant2 == null) {
        break missingId;
      }

      // Reached only if all thirty-two lookups found a view; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new FragmentCardBinding((ConstraintLayout) rootView, btnAddToCollection, cbCheck,
          clVariantsList, ctf, ibClose, ibDelete, ivMainImage, ivPhoto, ivPreview0, ivPreview1,
          ivPreview2, ivPreview3, ivVariantStone0, ivVariantStone1, ivVariantStone2, nsvContent,
          rvArticles, rvInMyCollection, tvArticlesAboutStone, tvChemicalFormulaValue, tvColorsValue,
          tvCost, tvCountPlus, tvDescriptionText, tvHardnessValue, tvHealthRisks, tvHealthRisksText,
          tvInMyCollection, tvName, tvVariant0, tvVariant1, tvVariant2);
    }
    // getResourceName gives the id's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for the absent view, so catch blocks for that type will also
    // catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
