/*
 * Declares the one call that injects dependencies into a MyFirebaseMessagingService instance.
 */
package com.valtero.data.fcm;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
