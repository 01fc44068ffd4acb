#!/usr/bin/env bash
# Runs in generate-sources (maven-antrun-plugin): AAR classes and res, Thrift, the staged sources, aapt.
# Usage: build/gen.sh <target dir>
set -euo pipefail
T=$1
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs copied by maven-dependency-plugin: classes.jar (and libs/*.jar) onto the class path by
#    unpacking them into target/classes, res/ kept for aapt.
mkdir -p "$T/classes" "$T/aar-res"
extra_pkgs=()
aar_res=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/classes" || true
    done
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1)
  # androidx (brought by play-services) repeats the support library's attributes: its res stays out.
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ "$pkg" != androidx.* ]]; then
    aar_res+=(-S "$dir/res")
    [ -n "$pkg" ] && extra_pkgs+=("$pkg")
  fi
done

# 2. Thrift: Java from src/main/thrift; a type that src/main/java already holds is not generated twice.
GEN_THRIFT="$T/generated-sources/thrift"
rm -rf "$GEN_THRIFT"; mkdir -p "$GEN_THRIFT"
shopt -s nullglob
for idl in src/main/thrift/*.thrift; do
  thrift --gen java:generated_annotations=suppress -I src/main/thrift -out "$GEN_THRIFT" "$idl"
done
(cd "$GEN_THRIFT" && find . -name '*.java' | while read -r f; do
  [ -f "../../../src/main/java/$f" ] && rm "$f"; true
done)
# The committed result handlers read X.AsyncProcessor.LOGGER and are returned by getResultHandler.
python3 build/thrift_post.py "$GEN_THRIFT" src/main/java build/excluded-sources.txt

# 3. Staged sources: src/main/java less the files that do not compile yet (build/excluded-sources.txt),
#    so that javac cannot reach an excluded file through its source path.
mkdir -p "$T/staged-java"
rsync -a --delete --delete-excluded --exclude-from=<(sed -n 's#^src/main/java/##p' build/excluded-sources.txt) src/main/java/ "$T/staged-java/"

# 4. aapt: R.java for the app and each AAR that reads its own R, and the resource package Robolectric loads.
if [ -f src/main/AndroidManifest.xml ]; then
  GEN_R="$T/generated-sources/r"
  rm -rf "$GEN_R"; mkdir -p "$GEN_R"
  pkgs=$(IFS=:; echo "${extra_pkgs[*]:-}")
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors -J "$GEN_R" -M src/main/AndroidManifest.xml \
    "${assets[@]}" -S src/main/res "${aar_res[@]}" ${pkgs:+--extra-packages "$pkgs"} -I "$FRAMEWORK" -F "$T/resources.ap_"
  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.quameren.emaintain
EOP
fi
