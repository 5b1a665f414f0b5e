#!/bin/bash
# Runs in generate-sources (maven-antrun-plugin <exec>), after dependency:copy-dependencies has put
# every AAR of the module's dependency graph into target/aar-files/.
#  1. copies the module's src/main/java and its stub roots into target/build-src, leaving out the
#     files listed in not-yet-in-build.txt (repository-relative paths): javac and kotlinc read that copy,
#  2. unzips each AAR to target/aars/<name>/ and unpacks its classes.jar and libs/*.jar into
#     target/classes (Maven puts no AAR on a class path),
#  3. compiles src/main/res plus every AAR's res/ with Debian's aapt (AAPT1) against
#     framework-res.apk into target/resources.ap_ (Robolectric loads it through test_config.properties)
#     and writes R.java for the manifest package, the extra packages and each library package
#     whose bytecode reads its own R,
#  4. before aapt, copies src/main/assets to target/assets and builds each src/main/sql/<path>.sql
#     into the SQLite file target/assets/<path>; aapt packs them into resources.ap_ (Robolectric
#     reads assets from there).
# Usage: android-prep.sh BASEDIR BUILDDIR EXTRA_PACKAGES(colon-separated) STUB_ROOTS(colon-separated, repo-relative)
set -euo pipefail
base=$(cd "$1" && pwd); out=$2; extra=${3:-}; stubs=${4:-}
top=$(cd "$base/.." && pwd); module=$(basename "$base")
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

src="$out/build-src"; rm -rf "$src"; mkdir -p "$src"
roots=("$module/src/main/java")
IFS=: read -r -a more <<< "$stubs"; roots+=("${more[@]}")
cp -r "$top/${roots[0]}/." "$src/"
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs); [ -n "$line" ] || continue
  case "$line" in "${roots[0]}"/*) rm -f "$src/${line#"${roots[0]}"/}";; esac
done < "$top/not-yet-in-build.txt"
# stand-ins come after, so one may take the place of a listed file until that file compiles
for r in "${roots[@]:1}"; do [ -d "$top/$r" ] && cp -r "$top/$r/." "$src/"; done

aars="$out/aars"; classes="$out/classes"
rm -rf "$aars"; mkdir -p "$aars" "$classes"
shopt -s nullglob
for f in "$out"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
done
# keep META-INF/*.kotlin_module (Kotlin needs them to see top-level functions)
rm -f "$classes/META-INF/MANIFEST.MF" "$classes/module-info.class"
rm -rf "$out/aar-files"

# AAPT2-only syntax and attrs newer than API 29, rewritten in the unpacked copies (see the script)
python3 "$top/tools/aar-res-fix.py" "$fw" "$aars"

rm -rf "$out/assets"; mkdir -p "$out/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$out/assets/"
if [ -d "$base/src/main/sql" ]; then
  command -v sqlite3 >/dev/null || { echo "sqlite3 missing: apt-get install -y sqlite3" >&2; exit 1; }
  (cd "$base/src/main/sql" && find . -name '*.sql') | while read -r s; do
    db="$out/assets/${s%.sql}"; mkdir -p "$(dirname "$db")"; rm -f "$db"
    sqlite3 -bail "$db" < "$base/src/main/sql/$s"
  done
fi

# library packages whose R the unpacked bytecode reads
used=$(find "$classes" -name '*.class' -print0 | xargs -0 cat | grep -aoE '([A-Za-z0-9_]+/)+R\$[a-z]+' \
  | sed 's#/R\$.*##; s#/#.#g' | sort -u)
args=(-S "$base/src/main/res")      # first -S wins; later ones are overlays (--auto-add-overlay)
pkgs=$extra
for d in "$aars"/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && grep -qxF "$p" <<< "$used"; then pkgs="$pkgs:$p"; fi
  fi
done
pkgs=$(echo "${pkgs#:}" | tr ':' '\n' | sed '/^$/d' | sort -u | paste -sd: -)

rdir="$out/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -A "$out/assets" -I "$fw" -J "$rdir" ${pkgs:+--extra-packages "$pkgs"} \
  -F "$out/resources.ap_"
# <Styleable>_android_X = <Styleable>_compat_android_X for every stubbed framework attr
while read -r st x; do
  for r in $(grep -l "int ${st}_compat_android_${x} " -r "$rdir"); do
    sed -i -E "s#^([[:space:]]*)public static final int ${st}_compat_android_${x} ?= ?([0-9]+);#&\\n\\1public static final int ${st}_android_${x} = \\2;#" "$r"
  done
done < "$aars/R-fixups.txt"

