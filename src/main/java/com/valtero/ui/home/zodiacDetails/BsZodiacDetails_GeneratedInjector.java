/*
 * Called once by Hilt_BsZodiacDetails on attach to inject a BsZodiacDetails instance.
 */
package com.valtero.ui.home.zodiacDetails;

public interface BsZodiacDetails_GeneratedInjector {
  void injectBsZodiacDetails(BsZodiacDetails bsZodiacDetails);
}
