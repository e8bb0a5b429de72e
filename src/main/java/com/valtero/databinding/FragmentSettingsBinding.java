package com.valtero.databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.valtero.utils.CustomSettingItem;

/**
 * Keeps the two header buttons and eight CustomSettingItem rows, all of one type, so only the
 * field name tells the rows apart.
 */
public final class FragmentSettingsBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final CustomSettingItem siPersonalInfo;

  @NonNull
  public final CustomSettingItem siPrivacyPolicy;

  @NonNull
  public final CustomSettingItem siPrivacySettings;

  @NonNull
  public final CustomSettingItem siRateUs;

  @NonNull
  public final CustomSettingItem siShare;

  @NonNull
  public final CustomSettingItem siSubscription;

  @NonNull
  public final CustomSettingItem siSupport;

  @NonNull
  public final CustomSettingItem siTerms;

  /**
   * The eight CustomSettingItem parameters share a type; keep their order in step with the
   * assignments.
   */
  public FragmentSettingsBinding(@NonNull ImageButton ibBack, @NonNull ImageButton ibSettings,
      @NonNull CustomSettingItem siPersonalInfo, @NonNull CustomSettingItem siPrivacyPolicy,
      @NonNull CustomSettingItem siPrivacySettings, @NonNull CustomSettingItem siRateUs,
      @NonNull CustomSettingItem siShare, @NonNull CustomSettingItem siSubscription,
      @NonNull CustomSettingItem siSupport, @NonNull CustomSettingItem siTerms) {
    this.ibBack = ibBack;
    this.ibSettings = ibSettings;
    this.siPersonalInfo = siPersonalInfo;
    this.siPrivacyPolicy = siPrivacyPolicy;
    this.siPrivacySettings = siPrivacySettings;
    this.siRateUs = siRateUs;
    this.siShare = siShare;
    this.siSubscription = siSubscription;
    this.siSupport = siSupport;
    this.siTerms = siTerms;
  }
}
