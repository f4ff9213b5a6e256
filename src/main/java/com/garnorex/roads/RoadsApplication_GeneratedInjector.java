package com.garnorex.roads;

/**
 * Implemented by the singleton component so that the application's dependency fields can be
 * filled in.
 */
public interface RoadsApplication_GeneratedInjector {
  void injectRoadsApplication(RoadsApplication roadsApplication);
}
