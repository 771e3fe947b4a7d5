package com.tech.guka.feature.main;

public interface SetActivity_GeneratedInjector {
  void injectSetActivity(SetActivity setActivity);
}
