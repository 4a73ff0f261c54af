#!/usr/bin/env python3
"""Makes R and the resource package with Debian's aapt.

Usage: aapt.py SRC_MAIN AARS_TARGET FRAMEWORK_RES_APK R_DIR RESOURCE_APK

The app's res comes first, then the res of each library that ../aars unpacked; R gets a class for
the app's package and for each library package (aapt's --extra-packages), the report library's and
safelib's packages among them. Robolectric reads the resource package (test_config.properties).
"""
import os
import subprocess
import sys

src_main, aars, framework, r_dir, apk = sys.argv[1:6]
with open(os.path.join(aars, "res-dirs.txt")) as f:
    library_res = [line.strip() for line in f if line.strip()]
with open(os.path.join(aars, "packages.txt")) as f:
    packages = [p for p in f.read().strip().split(":") if p]
packages += ["com.welratec.report", "com.depl.safelib"]

os.makedirs(r_dir, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(src_main, "AndroidManifest.xml"),
           "-I", framework,
           "-S", os.path.join(src_main, "res")]
for res in library_res:
    command += ["-S", res]
assets = os.path.join(src_main, "assets")
if os.path.isdir(assets):
    command += ["-A", assets]
command += ["--extra-packages", ":".join(packages), "-J", r_dir, "-F", apk]
sys.exit(subprocess.run(command).returncode)
