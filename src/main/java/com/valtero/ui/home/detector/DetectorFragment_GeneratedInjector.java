/*
 * Member-less interface that Hilt_DetectorFragment casts its fragment component to on attach.
 */
package com.valtero.ui.home.detector;

public interface DetectorFragment_GeneratedInjector {
}
