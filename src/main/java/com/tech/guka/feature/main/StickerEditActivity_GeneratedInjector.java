package com.tech.guka.feature.main;

public interface StickerEditActivity_GeneratedInjector {
  void injectStickerEditActivity(StickerEditActivity stickerEditActivity);
}
