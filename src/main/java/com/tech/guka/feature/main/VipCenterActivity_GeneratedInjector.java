package com.tech.guka.feature.main;

public interface VipCenterActivity_GeneratedInjector {
  void injectVipCenterActivity(VipCenterActivity vipCenterActivity);
}
