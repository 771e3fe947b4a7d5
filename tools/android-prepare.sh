#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aars on the class path and links the resources with
# Debian's aapt: classes.jar (and libs/*.jar) are unpacked into target/classes, every AAR's res is
# linked with src/main/res against framework-res.apk into target/resources.ap_, the library R
# classes go to target/generated-sources/r, and Robolectric is pointed at the linked table.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
target=$PWD/target
aars=$target/aars
unpacked=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$unpacked" "$classes" "$gen" "$target/test-classes/com/android/tools"

# Classes of an earlier build would tell Hilt that its root was already processed.
rm -rf "$classes/com/tech/guka" "$classes"/hilt_aggregated_deps/_com_tech_guka_* "$target/kotlin-classes" \
  "$classes"/dagger/hilt/internal/*/codegen/_com_tech_guka_*

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      rm -rf "$dir/jar"
      unzip -qq -o "$jar" -d "$dir/jar" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
      # SmartRefreshLayout's published classes still name the support library.
      case "$name" in refresh-*) python3 tools/jetify.py "$dir/jar" ;; esac
      cp -r "$dir/jar/." "$classes/"
      rm -rf "$dir/jar"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 reads <id name=".."/> only as an item, takes no format on a framework attribute, and
      # framework-res.apk predates android:lStar.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="android:lStar"\s*/>##g' {} +
    fi
    touch "$dir/.done"
  fi
  # Material is here for its classes alone (see pom.xml); aapt 1 can't read its resources.
  case "$name" in material-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

rm -rf "$gen"
mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework_res" -m -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
# The app's own R is the committed one.
rm -f "$gen/com/tech/guka/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tech.guka
PROPS
