#!/usr/bin/env python3
"""Unpacks the AARs that maven-dependency-plugin copied into TARGET/aar.

Usage: unpack.py TARGET FRAMEWORK_RES_APK

- The classes of each AAR (classes.jar and libs/*.jar) go into TARGET/classes, for this module's jar;
  META-INF/services files of all of them are joined.
- The resources of each AAR go into TARGET/res/<aar>, written so that Debian's aapt (Android 10)
  reads them: resource folders for API 30 and later are left out, attributes and references that
  framework-res (API 29) lacks are dropped (a styleable keeps such an attribute's index under an
  attribute of its own), macros are put in where they are used, and a few forms that only aapt2
  knows are written in aapt's form.
- TARGET/res-dirs.txt lists those folders, TARGET/packages.txt the AARs' packages (aapt's
  --extra-packages), so that the app's R has a class for each library.
"""
import glob
import io
import os
import re
import subprocess
import sys
import zipfile

target, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
aars = sorted(glob.glob(os.path.join(target, "aar", "*.aar")))
stamp = os.path.join(target, "unpacked.stamp")
newest = max([os.path.getmtime(p) for p in aars + [__file__]])
if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest:
    sys.exit(0)

# What framework-res (API 29) has, as "type/name".
dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
framework_res = set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)", dump))

classes = os.path.join(target, "classes")
services = {}
resources = {}  # (aar, path inside res/) -> bytes
packages = []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if "AndroidManifest.xml" in names:
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8"))
            if m and m.group(1) not in packages and any(n.startswith("res/") for n in names):
                packages.append(m.group(1))
        for jar in [n for n in names if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]:
            with zipfile.ZipFile(io.BytesIO(z.read(jar))) as j:
                for entry in j.namelist():
                    if entry.endswith("/") or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|MF)$", entry):
                        continue
                    data = j.read(entry)
                    if entry.startswith("META-INF/services/"):
                        services.setdefault(entry, []).append(data)
                        continue
                    out = os.path.join(classes, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(data)
        for n in names:
            if n.startswith("res/") and not n.endswith("/"):
                resources[(name, n[4:])] = z.read(n)

for entry, parts in services.items():
    out = os.path.join(classes, entry)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "wb") as f:
        f.write(b"\n".join(p.rstrip(b"\n") for p in parts) + b"\n")

# Macros are an aapt2 form: collect them all, then write each use as its value.
macros = {}
for data in [d for (_, p), d in resources.items() if p.startswith("values")]:
    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', data.decode("utf-8", "replace"), re.S):
        macros[m.group(1)] = m.group(2).strip()


def known(kind, name):
    return f"{kind}/{name}" in framework_res


def unknown_ref(text):
    """True when text names an android resource or attribute that API 29 lacks."""
    for kind, name in re.findall(r"@\*?android:([a-z]+)/([A-Za-z0-9_.]+)", text):
        if not known(kind, name):
            return True
    for name in re.findall(r"\?android:(?:attr/)?([A-Za-z0-9_.]+)", text):
        if not known("attr", name):
            return True
    return False


def patch_values(text):
    text = re.sub(r"\s*<macro name=\"[^\"]+\">.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<public(-group)?\b.*?(/>|</public-group>)", "", text, flags=re.S)
    text = re.sub(r"<staging-public-group\b.*?</staging-public-group>", "", text, flags=re.S)
    text = re.sub(r"<overlayable\b.*?</overlayable>", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def attr(m):
        if known("attr", m.group(1)):
            return f'<attr name="android:{m.group(1)}"/>'
        # The libraries' classes still read this index (R.styleable.X_android_Y): keep it, under
        # an attribute of their own that nothing sets.
        newer_attrs.add(m.group(1))
        return f'<attr name="android_{m.group(1)}"/>'
    text = re.sub(r'<attr\b[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?/>', attr, text)

    def item(m):
        whole = m.group(0)
        name = re.match(r'<item\b[^>]*?name="([^"]*)"', whole)
        if name and name.group(1).startswith("android:") and not known("attr", name.group(1)[8:]):
            return ""
        return "" if unknown_ref(whole) else whole
    text = re.sub(r"<item\b[^>]*?/>|<item\b[^>]*>.*?</item>", item, text, flags=re.S)
    return text


def patch_xml(text):
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r"<aapt:attr\b.*?</aapt:attr>", "", text, flags=re.S)

    def attribute(m):
        name, value = m.group(1), m.group(2)
        if name.startswith("android:") and not known("attr", name[8:]):
            return ""
        return "" if unknown_ref(value) else m.group(0)
    return re.sub(r'\s([A-Za-z0-9_]+:[A-Za-z0-9_]+)="([^"]*)"', attribute, text)


newer_attrs = set()
res_dirs = []
for (name, path), data in sorted(resources.items()):
    folder = path.split("/")[0]
    version = re.search(r"-v(\d+)$", folder)
    if version and int(version.group(1)) > 29:
        continue
    if path.endswith(".xml"):
        text = data.decode("utf-8")
        while "@macro/" in text:
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        data = (patch_values(text) if folder.startswith("values") else patch_xml(text)).encode("utf-8")
    out = os.path.join(target, "res", name, path)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "wb") as f:
        f.write(data)
    top = os.path.join(target, "res", name)
    if top not in res_dirs:
        res_dirs.append(top)

# The attributes that stand for the android ones API 29 lacks (see patch_values).
newer = os.path.join(target, "res", "_newer-android-attrs")
os.makedirs(os.path.join(newer, "values"), exist_ok=True)
with open(os.path.join(newer, "values", "attrs.xml"), "w") as f:
    f.write("<resources>\n" + "".join(f'    <attr name="android_{a}" format="string"/>\n' for a in sorted(newer_attrs))
            + "</resources>\n")
res_dirs.append(newer)

with open(os.path.join(target, "res-dirs.txt"), "w") as f:
    f.write("\n".join(res_dirs) + "\n")
with open(os.path.join(target, "packages.txt"), "w") as f:
    f.write(":".join(packages) + "\n")
open(stamp, "w").close()
