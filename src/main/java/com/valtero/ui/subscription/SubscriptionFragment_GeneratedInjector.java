package com.valtero.ui.subscription;

/**
 * Marker type the subscription base class casts its component to.
 */
public interface SubscriptionFragment_GeneratedInjector {
}
