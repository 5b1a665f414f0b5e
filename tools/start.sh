#!/bin/bash
# The start command: runs MODULE's launcher activity in Robolectric and lets a user drive it with
# commands from FILE or standard input (see README, "The start command").
# Usage: tools/start.sh MODULE [FILE]      START_BUILD=0 skips the build when target/ is up to date.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
module=${1:?usage: tools/start.sh MODULE [FILE]}; shift
target="$root/$module/target"; cp="$target/start-classpath.txt"; log="$target/start-build.log"
if [ "${START_BUILD:-1}" != 0 ] || [ ! -f "$cp" ]; then
  mkdir -p "$target"
  if ! (cd "$root" && mvn -B -pl "$module" -am test-compile dependency:build-classpath \
      -Dmdep.includeScope=test -Dmdep.outputFile="$cp") > "$log" 2>&1; then
    grep -m 40 -E 'ERROR|FAIL' "$log" >&2 || true
    echo "build failed: $log" >&2
    exit 1
  fi
fi
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "$target/test-classes:$target/classes:$(cat "$cp")" fitness.host.Start "$@"
