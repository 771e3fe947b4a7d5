package com.tech.guka.feature.main;

public interface StickerDetailActivity_GeneratedInjector {
  void injectStickerDetailActivity(StickerDetailActivity stickerDetailActivity);
}
