#!/usr/bin/env python3
"""Build steps that Maven has no plugin for; run by exec-maven-plugin in generate-sources.

  sources    stage the compile set (tools/compile-set.txt) and stubs/ into target/compile-src
  aars       unpack the AARs that copy-dependencies put in target/aar: classes into target/classes
             (androidx.test ones into target/test-classes), res kept for the resource step
  resources  aapt2: compile each AAR's res and src/main/res, link them against Debian's
             framework-res.apk into target/resources.apk, then write every R class from the
             linked symbols and compile them into target/classes
"""
import os, re, shutil, subprocess, sys, zipfile, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
APP_PACKAGE = "com.jdecoffee.lorbarista"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R classes of packages that the code imports beside the app's own: they carry the app's symbols
EXTRA_R = ["app.resources", "resources", "uikit", "com.google.firebase.abt"]
LSTAR = 0x0101055c


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(" ".join(cmd[:6]) + " ...\n" + r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit(r.returncode)
    return r.stdout


def sources():
    out = os.path.join(T, "compile-src")
    shutil.rmtree(out, ignore_errors=True)
    src = os.path.join(ROOT, "src", "main", "java")
    folders = []
    lists = [os.path.join(ROOT, "tools", "compile-set.txt")]
    for extra in filter(None, os.environ.get("COMPILE_SET_EXTRA", "").split(":")):
        # a trial: more entries from other lists (or every *.txt in a folder), outside the repository
        lists += sorted(glob.glob(os.path.join(extra, "*.txt"))) if os.path.isdir(extra) else [extra]
    for path in lists:
        for line in open(path):
            line = line.split("#", 1)[0].strip()
            if line and line not in folders:
                folders.append(line)
    count = 0
    for folder in folders:
        d = os.path.join(src, folder)
        if os.path.isfile(d) and folder.endswith((".kt", ".java")):
            folder, names = os.path.dirname(folder), [os.path.basename(folder)]
            d = os.path.dirname(d)
        elif os.path.isdir(d):
            names = os.listdir(d)
        else:
            sys.exit("compile-set.txt names a missing folder: " + folder)
        for name in names:
            f = os.path.join(d, name)
            dst = os.path.join(out, folder, name)
            if os.path.isfile(f) and name.endswith((".kt", ".java")) and not os.path.lexists(dst):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(f, dst)
                count += 1
    stubs = os.path.join(ROOT, "stubs")
    for dirpath, _, names in os.walk(stubs):
        for name in names:
            if name.endswith((".kt", ".java")):
                f = os.path.join(dirpath, name)
                dst = os.path.join(out, "stubs", os.path.relpath(f, stubs))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(f, dst)
                count += 1
    print("compile set: %d folders, %d files" % (len(folders), count))


def aar_dirs():
    return sorted(glob.glob(os.path.join(T, "aar-x", "*")))


def aars():
    base = os.path.join(T, "aar-x")
    for aar in sorted(glob.glob(os.path.join(T, "aar", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(base, name)
        stamp = os.path.join(d, ".done")
        dest = os.path.join(T, "test-classes" if name.startswith("androidx.test.") else "classes")
        unpacked = os.path.join(dest, ".aar", name)
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) and os.path.exists(unpacked):
            continue
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        jars = [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.endswith("/") or (member.startswith("META-INF/") and not member.endswith(".kotlin_module")):
                            continue
                        z.extract(member, dest)
        open(stamp, "w").close()
        os.makedirs(os.path.dirname(unpacked), exist_ok=True)
        open(unpacked, "w").close()


# ---------------------------------------------------------------- resources

def newer_than_29(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m and int(m.group(1)) >= 30


def prepare_res(src, dst, core):
    """Copies an AAR's res for this aapt2 (API 29 framework): drops -v30+ folders, inlines <macro>s."""
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        if newer_than_29(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            f = os.path.join(src, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(f, os.path.join(dst, folder, name))
                continue
            text = open(f, encoding="utf-8").read()
            if macros:
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                for _ in range(3):
                    text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if core:
                text = text.replace('<attr name="android:lStar"/>', "")
            open(os.path.join(dst, folder, name), "w", encoding="utf-8").write(text)


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
    return m.group(1)


def read_symbols(path):
    """Parses an R.txt: {(type, name): value} with styleable arrays as lists."""
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if kind == "int[]":
            table[(rtype, name)] = [int(v, 0) for v in value.strip().strip("{}").replace(",", " ").split()]
        else:
            table[(rtype, name)] = int(value.strip(), 0)
    return table


def add_lstar(table):
    """core reads ColorStateListItem_android_lStar: put the framework's lStar into that styleable."""
    key = ("styleable", "ColorStateListItem")
    if key not in table or ("styleable", "ColorStateListItem_android_lStar") in table:
        return
    prefix = "ColorStateListItem_"
    entries = {n[len(prefix):]: table[("styleable", n)]
               for (t, n) in list(table) if t == "styleable" and n.startswith(prefix)}
    array = table[key]
    by_index = {i: attr for attr, i in entries.items()}
    pairs = [(array[i], by_index[i]) for i in range(len(array))] + [(LSTAR, "android_lStar")]
    pairs.sort()
    table[key] = [p[0] for p in pairs]
    for i, (_, attr) in enumerate(pairs):
        table[("styleable", prefix + attr)] = i


def write_r(package, table, names, out, final):
    body = {}
    for (rtype, name) in sorted(names):
        if (rtype, name) not in table:
            continue
        value = table[(rtype, name)]
        mod = "public static final" if final else "public static"
        if isinstance(value, list):
            line = "    %s int[] %s = {%s};" % (mod, name, ",".join("0x%08x" % v for v in value))
        else:
            line = "    %s int %s = 0x%08x;" % (mod, name, value)
        body.setdefault(rtype, []).append(line)
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as w:
        w.write("package %s;\n\npublic final class R {\n" % package)
        for rtype in sorted(body):
            w.write("  public static final class %s {\n%s\n  }\n" % (rtype, "\n".join(body[rtype])))
        w.write("}\n")


def resources():
    res_out = os.path.join(T, "res")
    os.makedirs(res_out, exist_ok=True)
    flats = []
    libs = []
    for d in aar_dirs():
        name = os.path.basename(d)
        if name.startswith("androidx.test."):
            continue
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt):
            libs.append((aar_package(d), rtxt))
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        flat = os.path.join(res_out, name + ".zip")
        if not os.path.exists(flat) or os.path.getmtime(flat) < os.path.getmtime(os.path.join(d, ".done")):
            prepared = os.path.join(res_out, "src", name)
            prepare_res(res, prepared, name.startswith("androidx.core.core-1"))
            run("aapt2", "compile", "--dir", prepared, "-o", flat)
        flats.append(flat)
    app_flat = os.path.join(res_out, "app.zip")
    app_res = os.path.join(ROOT, "src", "main", "res")
    run("aapt2", "compile", "--dir", app_res, "-o", app_flat)
    symbols = os.path.join(T, "R.txt")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "--auto-add-overlay", "--no-version-vectors", "--stable-ids", os.path.join(ROOT, "tools", "stable-ids.txt"),
           "--output-text-symbols", symbols, "-o", os.path.join(T, "resources.apk")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for f in flats:
        cmd += ["-R", f]
    cmd += ["-R", app_flat]
    run(*cmd)

    table = read_symbols(symbols)
    add_lstar(table)
    gen = os.path.join(T, "generated-r")
    shutil.rmtree(gen, ignore_errors=True)
    write_r(APP_PACKAGE, table, table.keys(), gen, True)
    for package in EXTRA_R:
        write_r(package, table, table.keys(), gen, True)
    done = {APP_PACKAGE, *EXTRA_R}
    for package, rtxt in libs:
        if package in done:
            continue
        done.add(package)
        names = set(read_symbols(rtxt))
        if ("styleable", "ColorStateListItem") in names:
            names.add(("styleable", "ColorStateListItem_android_lStar"))
        write_r(package, table, names, gen, False)
    files = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    run("javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", os.path.join(T, "classes"), *files)

    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as w:
        w.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        w.write("android_resource_apk=%s\n" % os.path.join(T, "resources.apk"))
        w.write("android_custom_package=%s\n" % APP_PACKAGE)
    print("resources: %d libraries linked, %d R classes" % (len(flats), len(files)))


if __name__ == "__main__":
    for step in sys.argv[1:] or ["sources", "aars", "resources"]:
        {"sources": sources, "aars": aars, "resources": resources}[step]()
