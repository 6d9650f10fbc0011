#!/bin/bash
# Android build step, run by exec-maven-plugin in generate-sources right after
# dependency:copy-dependencies has copied every AAR dependency (all scopes) to target/aar/.
#  1. each AAR's classes.jar (+ libs/*.jar) is unzipped into target/classes, so javac, kotlinc
#     and Surefire see the classes (Maven never puts an AAR on a class path);
#  2. each AAR's res/ and src/main/res are compiled with aapt2 and linked against the API 29
#     framework-res.apk into target/app.ap_ (read by Robolectric, see test_config.properties);
#  3. R.java for the app package and for every AAR package (--extra-packages; AARs ship no R
#     classes) are compiled into target/classes. Constants are final: `case R.id.x:` works.
# Needs: apt-get install aapt android-framework-res unzip  (aapt brings /usr/bin/aapt2)
set -euo pipefail
T=$PWD/target; FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/flat" "$T/r"; mkdir -p "$T/flat" "$T/r" "$T/classes"
overlays=(); pkgs=()
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$T/flat/$n.zip"
    overlays+=(-R "$T/flat/$n.zip")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -I "$FW" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" -R "$T/flat/app.zip" --auto-add-overlay \
  --java "$T/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o "$T/app.ap_"
javac -nowarn -encoding UTF-8 --release 11 -d "$T/classes" $(find "$T/r" -name R.java)
