#!/usr/bin/env python3
"""Resource step of the Maven build (generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
target/classes, their res/ is made readable for Debian's aapt (v1), then aapt compiles the app's
res/ with the libraries' into target/resources.ap_ and writes R.java for com.valtero and every
library package that has resources. Last, Robolectric's test_config.properties is written.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")

def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))

KEEP3 = {"car", "dpi"}
def keep_dir(name):
    for q in name.split("-")[1:]:
        m = re.fullmatch(r"v(\d+)", q)
        if m and int(m.group(1)) >= 30:
            return False
        if re.fullmatch(r"[a-z]{2}", q) or re.fullmatch(r"r[A-Z]{2}", q) or q.startswith("b+"):
            return False
        if re.fullmatch(r"[a-z]{3}", q) and q not in KEEP3:
            return False
    return True

def sanitize(src, dst, attrs):
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2)
    def unknown(name):
        return name not in attrs
    for d in sorted(os.listdir(src)):
        if not os.path.isdir(os.path.join(src, d)) or not keep_dir(d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(p, os.path.join(dst, d, f))
                continue
            s = open(p, encoding="utf-8").read()
            s = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
            if d.startswith("values"):
                s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", s)
                s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
                s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
                s = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                           lambda m: m.group(0) if not unknown(m.group(1)) else
                           '<attr name="android_%s" format="reference|color|dimension|float|string|boolean|integer"/>' % m.group(1), s)
                s = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                           lambda m: m.group(0) if not unknown(m.group(1)) else "", s)
            else:
                s = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                           lambda m: m.group(0) if not unknown(m.group(1)) else "", s)
                s = s.replace('"@id/', '"@+id/')
            open(os.path.join(dst, d, f), "w", encoding="utf-8").write(s)

def main():
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    attrs = None
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, "aar", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes)
        res = os.path.join(out, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        clean = os.path.join(T, "aar-res", name)
        if not os.path.isdir(clean):
            attrs = attrs or framework_attrs()
            sanitize(res, clean, attrs)
        res_dirs.append(clean)
        if pkg not in packages:
            packages.append(pkg)
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-S", APP_RES] + sum([["-S", r] for r in res_dirs], []) + [
           "--extra-packages", ":".join(packages), "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.valtero\n"
                % (MANIFEST, os.path.join(T, "resources.ap_")))

main()
