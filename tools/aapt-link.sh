#!/usr/bin/env bash
# Link app + AAR resources with aapt v1 (Debian package aapt) against Android 10's framework-res.apk.
# In: $BASEDIR/src/main/res, $BASEDIR/src/main/AndroidManifest.xml, $AAR_DIR/*/ (unpacked AARs),
#     $TARGET/aar-order.txt (AAR paths, class-path order). Out: $TARGET/resources.ap_, $R_DIR/**/R.java.
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
filtered=$TARGET/aar-res          # AAR res copies, cleaned of what aapt v1 / API 29 cannot read
rm -rf "$filtered" "$R_DIR"; mkdir -p "$filtered" "$R_DIR"
# the app res, with the committed R ids pinned (values/zz_public.xml)
committed=()
for p in ${COMMITTED_R:-}; do committed+=("$BASEDIR/src/main/java/${p//.//}/R.java"); done
java "$BASEDIR/tools/GenPublicXml.java" "$BASEDIR/src/main/res" "$TARGET/res-app" "${committed[@]}"
args=(-S "$TARGET/res-app")
pkgs=()
IFS=: read -r -a aars < "$TARGET/aar-order.txt" || true   # file has no final newline
for aar in "${aars[@]}"; do
  name=$(basename "$aar" .aar)                 # <artifactId>-<version>
  dir=$AAR_DIR/$name
  [ -d "$dir" ] || { echo "aapt-link: no unpacked dir for $aar" >&2; exit 1; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$filtered/$name"
    args+=(-S "$filtered/$name")
  fi
done
# workaround hook: drop resources aapt v1 cannot handle (see notes)
bash "$BASEDIR/tools/filter-aar-res.sh" "$filtered"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  $( [ -d "$BASEDIR/src/main/assets" ] && echo -A "$BASEDIR/src/main/assets" ) \
  "${args[@]}" --extra-packages "$extra" \
  -J "$R_DIR" -F "$TARGET/resources.ap_"
for p in ${COMMITTED_R:-}; do rm -f "$R_DIR/${p//.//}/R.java"; done
echo "aapt-link: $(( ${#args[@]} / 2 )) res dirs, $(echo "$extra" | tr ':' '\n' | wc -l) library R packages"
# styleable framework attrs newer than framework-res (android:lStar ...) go back into the R classes with real ids
if [ -s "$TARGET/dropped-styleable-attrs.txt" ]; then
  java "$BASEDIR/tools/PatchStyleables.java" "$R_DIR" "$TARGET/dropped-styleable-attrs.txt" "$ANDROID_ALL_JAR"
fi
# each library R down to the fields its own R.txt names
java "$BASEDIR/tools/TrimLibraryR.java" "$R_DIR" "$AAR_DIR" "$TARGET/aar-order.txt"
# attr and anim back to the committed type ids (0x7f03.... and 0x7f01....)
java "$BASEDIR/tools/SwapResTypes.java" "$TARGET/resources.ap_" "$R_DIR"
