#!/usr/bin/env bash
# Unpack every AAR listed in $TARGET/aar-order.txt (written by dependency:build-classpath, includeTypes=aar)
# to $AAR_DIR/<artifactId>-<version>/ and merge its classes.jar and libs/*.jar into $CLASSES_DIR.
set -euo pipefail
mkdir -p "$AAR_DIR" "$CLASSES_DIR"
IFS=: read -r -a aars < "$TARGET/aar-order.txt" || true   # file has no final newline
n=0
for aar in "${aars[@]}"; do
  dir=$AAR_DIR/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$CLASSES_DIR" && jar xf "$j")
    done
    touch "$dir/.unpacked"; n=$((n+1))
  fi
done
rm -rf "$CLASSES_DIR/META-INF/MANIFEST.MF"
echo "unpack-aars: ${#aars[@]} AARs, $n unpacked now"
