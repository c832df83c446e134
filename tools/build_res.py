#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, packages the app's
and the libraries' resources with Debian's aapt, writes the R classes and Robolectric's test_config.properties.

usage: build_res.py BUILD_DIR PROJECT_DIR
"""
import os, re, shutil, subprocess, sys, zipfile

build, project = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ru.zalrenix.mobileportal"
classes = os.path.join(build, "classes")
test_classes = os.path.join(build, "test-classes")
work = os.path.join(build, "res-work")
gen = os.path.join(build, "generated-sources", "r")


def extract_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith("/") or n == "module-info.class" or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                continue
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(n))


def unpack_aars(folder, dest_classes):
    """Unzips each AAR once; its classes.jar and libs/*.jar go into dest_classes. Returns [(name, dir)]."""
    out = []
    if not os.path.isdir(folder):
        return out
    for aar in sorted(os.listdir(folder)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        d = os.path.join(work, "aar", name)
        stamp = os.path.join(d, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                z.extractall(d)
            libs = os.path.join(d, "libs")
            jars = [os.path.join(d, "classes.jar")]
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    extract_jar(jar, dest_classes)
            open(stamp, "w").close()
        out.append((name, d))
    return out


def read(p):
    with open(p, encoding="utf-8") as f:
        return f.read()


def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "w", encoding="utf-8") as f:
        f.write(s)


def too_new(folder):
    m = re.search(r"-v(\d+)", folder)
    return m and int(m.group(1)) >= 30


def adapt_lib_res(src, dst, macros):
    """Copies a library's res/ in a form old aapt reads."""
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        for fn in sorted(os.listdir(os.path.join(src, folder))):
            p = os.path.join(src, folder, fn)
            q = os.path.join(dst, folder, fn)
            if not fn.endswith(".xml"):
                os.makedirs(os.path.dirname(q), exist_ok=True)
                shutil.copyfile(p, q)
                continue
            s = read(p)
            if folder.startswith("values"):
                s = re.sub(r'\s*<macro name="[^"]*">.*?</macro>', "", s, flags=re.S)
                s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<id name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                s = re.sub(r'<dimen name="([^"]*)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
                s = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", s)
                s = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", s)
                s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                s = re.sub(r'="@id/', '="@+id/', s)
            s = expand_macros(s, macros)
            write(q, s)


def expand_macros(s, macros):
    for _ in range(5):
        if "@macro/" not in s:
            break
        s = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
    return s


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values") and not too_new(folder):
                for fn in os.listdir(os.path.join(res, folder)):
                    if fn.endswith(".xml"):
                        for name, val in re.findall(r'<macro name="([^"]*)">(.*?)</macro>',
                                                    read(os.path.join(res, folder, fn)), flags=re.S):
                            macros[name] = val.strip()
    return macros


def adapt_app_res(src, dst):
    """The app's res: navigation graphs go in as xml/ (old aapt has no navigation type)."""
    for folder in sorted(os.listdir(src)):
        target = "xml" if folder == "navigation" else folder
        for fn in sorted(os.listdir(os.path.join(src, folder))):
            p = os.path.join(src, folder, fn)
            q = os.path.join(dst, target, fn)
            if not fn.endswith(".xml"):
                os.makedirs(os.path.dirname(q), exist_ok=True)
                shutil.copyfile(p, q)
                continue
            s = read(p).replace("@navigation/", "@xml/")
            if not folder.startswith("values"):
                s = re.sub(r'="@id/', '="@+id/', s)
            write(q, s)


def symbols(path):
    """Reads an R.txt: {(type, name): (javatype, value)} in file order."""
    out = {}
    for line in read(path).splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def main():
    aars = unpack_aars(os.path.join(build, "aar"), classes)
    unpack_aars(os.path.join(build, "aar-test"), test_classes)

    res_root = os.path.join(work, "res")
    shutil.rmtree(res_root, ignore_errors=True)
    libs = [(n, d) for n, d in aars if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res"))]
    macros = collect_macros([os.path.join(d, "res") for _, d in libs])
    order = sorted(libs, key=lambda nd: (not nd[0].startswith("material-"), nd[0]))
    res_args = []
    app_res = os.path.join(project, "src", "main", "res")
    if os.path.isdir(app_res):
        adapt_app_res(app_res, os.path.join(res_root, "_app"))
        res_args += ["-S", os.path.join(res_root, "_app")]
    for n, d in order:
        adapt_lib_res(os.path.join(d, "res"), os.path.join(res_root, n), macros)
        res_args += ["-S", os.path.join(res_root, n)]

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    txt = os.path.join(work, "txt")
    os.makedirs(txt, exist_ok=True)
    apk = os.path.join(build, "resources.ap_")
    manifest = os.path.join(project, "src", "main", "AndroidManifest.xml")
    subprocess.run(["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK] + res_args
                   + ["-m", "-J", gen, "--output-text-symbols", txt, "-F", apk], check=True)

    app_syms = symbols(os.path.join(txt, "R.txt"))
    # R.navigation: the graphs compiled as xml/, under the same ids.
    r_java = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    graphs = [fn[:-4] for fn in sorted(os.listdir(os.path.join(res_root, "_app", "xml")))
              if "<navigation" in read(os.path.join(res_root, "_app", "xml", fn))] \
        if os.path.isdir(os.path.join(res_root, "_app", "xml")) else []
    if graphs:
        body = "".join(f"        public static final int {g} = {app_syms[('xml', g)][1]};\n" for g in graphs)
        s = read(r_java)
        s = s[:s.rindex("}")] + "    public static final class navigation {\n" + body + "    }\n}\n"
        write(r_java, s)

    # Each library's R, holding its own symbols with the app's ids.
    per_pkg = {}
    for n, d in aars:
        rtxt = os.path.join(d, "R.txt")
        mf = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(mf) or os.path.getsize(rtxt) == 0:
            continue
        pkg = re.search(r'package="([^"]+)"', read(mf)).group(1)
        if pkg == APP_PACKAGE:
            continue
        per_pkg.setdefault(pkg, {}).update(
            {k: app_syms[k] for k in symbols(rtxt) if k in app_syms})
    for pkg, syms in per_pkg.items():
        types = {}
        for (t, name), (jt, val) in syms.items():
            types.setdefault(t, []).append(f"        public static {jt} {name} = {val};\n")
        body = "".join(f"    public static final class {t} {{\n" + "".join(v) + "    }\n" for t, v in sorted(types.items()))
        write(os.path.join(gen, *pkg.split("."), "R.java"), f"package {pkg};\n\npublic final class R {{\n{body}}}\n")

    write(os.path.join(test_classes, "com", "android", "tools", "test_config.properties"),
          f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package={APP_PACKAGE}\n")


main()
