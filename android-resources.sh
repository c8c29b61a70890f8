#!/usr/bin/env bash
# Build step (run by Maven in generate-sources, from the project folder): unpacks the libraries' AARs
# that maven-dependency-plugin copied to target/aars, puts their classes into target/classes, and makes
# with Debian's aapt the R classes of the app and of every library package, and target/resources.ap_,
# the compiled resources that Robolectric loads. androidx.cardview's R is the committed one.
set -euo pipefail
out=target
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/generated-sources/r" "$out/classes"
res=() packages=()
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ] || continue
  # the AARs' res/ were compiled for aapt2: three rewrites let aapt 1 read them
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$dir/res")
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  [ "$package" = androidx.cardview ] || packages+=("$package")
done
aapt package -f -m -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"
