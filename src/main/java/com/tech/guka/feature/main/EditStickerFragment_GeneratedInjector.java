package com.tech.guka.feature.main;

public interface EditStickerFragment_GeneratedInjector {
  void injectEditStickerFragment(EditStickerFragment editStickerFragment);
}
