#!/usr/bin/env bash
# Runs the program here: builds it if not built yet, then starts the backend's replacement and the app
# under Robolectric from its launcher; prints the texts the screen shows and writes app/target/screen.png.
# Extra arguments go to Maven, e.g. -Dagree=true (tap "agree" on the privacy dialog first).
set -euo pipefail
cd "$(dirname "$0")"
[ -d app/target/test-classes ] || mvn -B -q install -DskipTests
mvn -B -q -o -pl app surefire:test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@"
