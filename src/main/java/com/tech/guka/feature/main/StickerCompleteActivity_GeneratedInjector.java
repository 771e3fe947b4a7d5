package com.tech.guka.feature.main;

public interface StickerCompleteActivity_GeneratedInjector {
  void injectStickerCompleteActivity(StickerCompleteActivity stickerCompleteActivity);
}
