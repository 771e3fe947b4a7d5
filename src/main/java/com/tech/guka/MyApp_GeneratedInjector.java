package com.tech.guka;

/**
 * SingletonC implements this, so it can inject MyApp's fields.
 */
public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
