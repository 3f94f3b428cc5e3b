#!/usr/bin/env python3
"""Build pre-step (generate-sources): lays out what Android's build tools would give Maven.

1. Each resolved AAR (target/aars.txt): classes.jar and libs/*.jar unpacked into target/classes
   (test-scope ones into target/test-classes); its res/ copied and mended for Debian's aapt.
2. aapt: R.java for the app and for every library package, and target/resources.ap_.
3. Robolectric's test_config.properties, pointing at the manifest and the resource apk.
"""
import os, re, shutil, subprocess, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, "target")
app_pkg = "com.privitra.numbertoword"
own_pkgs = ["com.common.module", "com.module"]
framework = "/usr/share/android-framework-res/framework-res.apk"


def read_aars():
    aars = []
    for line in open(os.path.join(target, "aars.txt")):
        m = re.match(r"\s+([^:\s]+):([^:]+):aar:([^:]+):(\w+):(\S+\.aar)", line)
        if m:
            aars.append((m.group(1) + "." + m.group(2), m.group(4), m.group(5)))
    return sorted(aars)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as inner:
                    for entry in inner.namelist():
                        # A class the project compiled itself (ImageHeaderParserUtils) is kept.
                        if entry.endswith((".class", ".kotlin_module")) and not os.path.exists(os.path.join(dest, entry)):
                            inner.extract(entry, dest)


FRAMEWORK_ATTRS = None


def framework_attrs():
    """Names of the android: attributes that Debian's framework-res (API 29) knows."""
    global FRAMEWORK_ATTRS
    if FRAMEWORK_ATTRS is None:
        out = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
        FRAMEWORK_ATTRS = set(re.findall(r"android:attr/(\w+)", out))
    return FRAMEWORK_ATTRS


def mend_res(res, ids):
    """Rewrites an AAR's res folder so that API 29's aapt accepts it."""
    for folder in list(os.listdir(res)):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    known = framework_attrs()
    for root, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", new)
            # Unknown android: attributes: declared locally in styleables, dropped elsewhere.
            def styleable_attr(m):
                attr = m.group(1)
                return m.group(0) if attr in known else '<attr name="android_%s" format="float"' % attr
            new = re.sub(r'<attr name="android:(\w+)"', styleable_attr, new)
            new = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>',
                         lambda m: m.group(0) if m.group(1) in known else "", new)
            new = re.sub(r'\s+android:(\w+)="[^"]*"',
                         lambda m: m.group(0) if m.group(1) in known else "", new)
            if os.path.basename(root).startswith("values"):
                # Re-declared framework attrs keep no format, and each is declared once per styleable.
                def styleable(m):
                    seen, lines = set(), []
                    for attr in re.findall(r"<attr\b[^>]*?/>|<attr\b.*?</attr>",
                                          re.sub(r"<!--.*?-->", "", m.group(2), flags=re.S), re.S):
                        n = re.search(r'name="([^"]+)"', attr).group(1)
                        if n in seen:
                            continue
                        seen.add(n)
                        if n.startswith("android:"):
                            attr = '<attr name="%s"/>' % n
                        lines.append(attr)
                    return m.group(1) + "\n".join(lines) + m.group(3)
                new = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, new, flags=re.S)
            ids.update(re.findall(r'@id/(\w+)', new))
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    res_root = os.path.join(target, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages, ids = [], set(own_pkgs), set()
    for key, scope, aar in read_aars():
        unpack_classes(aar, test_classes if scope == "test" else classes)
        if scope == "test":
            continue
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            if names:
                dest = os.path.join(res_root, key)
                for n in names:
                    z.extract(n, dest)
                mend_res(os.path.join(dest, "res"), ids)
                res_dirs.append(os.path.join(dest, "res"))
    app_res = os.path.join(base, "src/main/res")
    for root, _, files in os.walk(app_res):
        for name in files:
            if name.endswith(".xml"):
                ids.update(re.findall(r'@id/(\w+)', open(os.path.join(root, name), encoding="utf-8").read()))
    ids_dir = os.path.join(res_root, "ids/res/values")
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    r_dir = os.path.join(target, "generated-sources/r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-S", app_res]
    for d in res_dirs + [os.path.join(res_root, "ids/res")]:
        cmd += ["-S", d]
    cmd += ["-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
            "-A", os.path.join(base, "src/main/assets"),
            "-J", r_dir, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)
    r_path = os.path.join(r_dir, app_pkg.replace(".", "/"), "R.java")
    r_text = open(r_path).read()
    open(r_path, "w").write(r_text.replace("public static final class", "public static class"))
    inner = re.findall(r"public static final class (\w+)", r_text)
    for pkg in packages - {app_pkg}:
        path = os.path.join(r_dir, pkg.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for c in inner:
                f.write("    public static final class %s extends %s.R.%s {}\n" % (c, app_pkg, c))
            f.write("}\n")
    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_assets=%s\n" % os.path.join(base, "src/main/assets"))
        f.write("android_custom_package=%s\n" % app_pkg)


main()
