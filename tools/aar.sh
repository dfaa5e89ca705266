#!/usr/bin/env bash
# Run by maven-antrun-plugin in `initialize`, from the project root, after maven-dependency-plugin has
# copied the AARs to target/aar (main) and target/aar-test (test only). See shared/BUILD-NOTES.md.
#  - empties target/classes (a stale Hilt aggregation there makes kapt generate no component) and target/app-src;
#  - unpacks each AAR's classes (and libs/*.jar) into target/classes (test AARs: target/test-classes);
#  - fixes the AARs' values for Debian's aapt, then runs aapt: R classes into target/generated-sources/r,
#    binary resources into target/resources.ap_;
#  - writes Robolectric's test_config.properties pointing at the manifest and resources.ap_.
set -euo pipefail

T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "aar.sh: $tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aar.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$T/classes" "$T/app-src" "$T/aar-x" "$T/generated-sources/r" "$T/resources.ap_"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/app-src" "$T/aar-x" "$T/generated-sources/r"

# unzip exits 11 when a pattern matches nothing (an AAR without res/, a jar with only META-INF): allowed.
unz() { unzip -qq -o "$@" || { rc=$?; [ "$rc" -eq 11 ] || return "$rc"; }; }

packages=()
res_dirs=()
unpack() {  # unpack AAR $1 (classes into $2)
  local aar=$1 classes=$2 name d pkg jar
  name=$(basename "$aar" .aar)
  d="$T/aar-x/$name"
  mkdir -p "$d"
  unz "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unz "$jar" -d "$classes"
  done
  if [ -d "$d/res" ]; then
    # Debian's aapt reads ids only as <item type="id"/>; its framework (API 29) lacks android:lStar.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"[[:space:]]*/>||g' {} +
    res_dirs+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
  return 0
}

shopt -s nullglob
n=0
for aar in "$T"/aar/*.aar; do unpack "$aar" "$T/classes"; n=$((n + 1)); done
for aar in "$T"/aar-test/*.aar; do unpack "$aar" "$T/test-classes"; n=$((n + 1)); done
# Keep META-INF/*.kotlin_module (Kotlin needs them for top-level functions); drop jar signatures.
rm -f "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA

if [ ! -f "$MANIFEST" ]; then
  echo "aar.sh: WARNING: $MANIFEST missing, using a bare manifest for package valbenex.ru" >&2
  MANIFEST=$T/AndroidManifest.xml
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="valbenex.ru"><application/></manifest>' > "$MANIFEST"
fi
app_res=()
[ -d src/main/res ] && app_res=(-S src/main/res)

# The app's res first: on a duplicate name the first -S wins.
# The two-factor screens read their strings from R in their own package too.
extra=$(printf '%s\n' "${packages[@]}" ru.evtatia.sdk.two_fa | grep -vx valbenex.ru | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${app_res[@]}" "${res_dirs[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

# Drop the copies, so an AAR removed from the pom doesn't linger (copy-dependencies never deletes).
rm -rf "$T/aar" "$T/aar-test"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
EOF
echo "aar.sh: $n AARs unpacked; R for valbenex.ru and: $extra"
