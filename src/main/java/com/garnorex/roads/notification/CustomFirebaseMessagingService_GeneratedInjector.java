/*
 * Declares the method a Dagger component implements to fill the injected fields of a
 * CustomFirebaseMessagingService.
 */
package com.garnorex.roads.notification;

public interface CustomFirebaseMessagingService_GeneratedInjector {
  void injectCustomFirebaseMessagingService(CustomFirebaseMessagingService customFirebaseMessagingService);
}
