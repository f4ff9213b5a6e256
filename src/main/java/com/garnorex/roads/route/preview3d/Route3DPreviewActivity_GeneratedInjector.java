/*
 * Declares the member-injection entry point through which a Route3DPreviewActivity receives its
 * injected fields.
 */
package com.garnorex.roads.route.preview3d;

public interface Route3DPreviewActivity_GeneratedInjector {
  void injectRoute3DPreviewActivity(Route3DPreviewActivity route3DPreviewActivity);
}
