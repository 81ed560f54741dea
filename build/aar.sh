#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that copy-dependencies put under target/aar, puts their
# classes on the class paths, compiles the app's and the AARs' resources with Debian's aapt into a resources APK
# and writes R for the app and for each library (with the app's final ids).
set -euo pipefail
target=$1
package=$2
cd "$(dirname "$0")/.."
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$aars/unpacked" "$target/classes" "$target/test-classes" "$gen" "$target/r"

# Unpacks one AAR once, rewriting the aapt2-only syntax in its resources that aapt 1 rejects.
unpack() {
  local dir=$aars/unpacked/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir.tmp"
    unzip -q -o "$1" -d "$dir.tmp"
    if [ -d "$dir.tmp/res" ]; then
      rm -rf "$dir.tmp"/res/*-v3?
      find "$dir.tmp/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
        -e 's|<dimen name="([^"]*)">([^<]*%)</dimen>|<item type="dimen" name="\1">\2</item>|g' \
        -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
      find "$dir.tmp/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
        -exec sed -i 's|@id/|@+id/|g' {} +
    fi
    mv "$dir.tmp" "$dir"
  fi
  echo "$dir"
}

# Puts an unpacked AAR's classes (and its libs/*.jar) into a class folder.
classes() {
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
  done
  return 0
}

res=()
for aar in "$aars"/main/*.aar; do
  dir=$(unpack "$aar")
  classes "$dir" "$target/classes"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
for aar in "$aars"/test/*.aar; do
  [ -f "$aars/main/$(basename "$aar")" ] && continue
  classes "$(unpack "$aar")" "$target/test-classes"
done

# FlipView's classes are Java 21 class files that use no newer API: relabel them as Java 17 (major 61).
for f in $(find "$target/classes/eu/davidea/flipview" -name '*.class' 2>/dev/null); do
  printf '\x00\x3d' | dd of="$f" bs=1 seek=6 count=2 conv=notrunc status=none
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$gen" --custom-package "$package" --output-text-symbols "$target/r" -F "$target/resources.ap_"

# Each library's R, from its R.txt with the final ids that the app's R.txt gives.
for dir in "$aars"/unpacked/*/; do
  [ -s "$dir/R.txt" ] || continue
  lib=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ "$lib" = "$package" ] && continue
  mkdir -p "$gen/${lib//.//}"
  awk -v pkg="$lib" '
    NR == FNR { key = $2 " " $3; value = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", value); values[key] = value; types[key] = $1; next }
    ($2 " " $3) in values {
      key = $2 " " $3
      if (!(key in seen)) { seen[key] = 1; body[$2] = body[$2] "    public static " types[key] " " $3 " = " values[key] ";\n" }
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (type in body) printf "  public static final class %s {\n%s  }\n", type, body[type]
      print "}"
    }' "$target/r/R.txt" "$dir/R.txt" > "$gen/${lib//.//}/R.java"
done
