/*
 * Declares a single method that injects dependencies into an ImageSelectionActivity.
 */
package com.garnorex.roads.common.image.selection;

public interface ImageSelectionActivity_GeneratedInjector {
  void injectImageSelectionActivity(ImageSelectionActivity imageSelectionActivity);
}
