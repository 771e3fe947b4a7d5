package com.tech.guka.feature.main;

public interface TemplateDetailActivity_GeneratedInjector {
  void injectTemplateDetailActivity(TemplateDetailActivity templateDetailActivity);
}
