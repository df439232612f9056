#!/usr/bin/env python3
"""Makes the app's question bank, src/main/assets/hadoopfavshah.sqlite, from Hadoop's own defaults.

Usage: python3 tools/make_question_bank.py JAR...
The jars are Hadoop 3.4.1's hadoop-common, hadoop-hdfs, hadoop-mapreduce-client-core and
hadoop-yarn-common (README says how to fetch them); each holds one of the *-default.xml files read.
"""
import os
import random
import re
import sqlite3
import sys
import xml.etree.ElementTree as ET
import zipfile

SITES = {"core-default.xml": "core-site.xml", "hdfs-default.xml": "hdfs-site.xml",
         "mapred-default.xml": "mapred-site.xml", "yarn-default.xml": "yarn-site.xml"}
PLAIN = re.compile(r"[A-Za-z0-9._:/,*%-]{1,30}")
OUT = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "hadoopfavshah.sqlite")


def read_properties(jars):
    """Returns [(name, value, description, site file)] of every property the jars' defaults set."""
    props = []
    for jar in jars:
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry in SITES:
                    for p in ET.fromstring(z.read(entry)).iter("property"):
                        text = lambda tag: " ".join((p.findtext(tag) or "").split())
                        props.append((text("name"), text("value"), text("description"), SITES[entry]))
    return props


def make_questions(props, rng):
    """Returns [(question, [four options], answer, explanation)], shuffled."""
    files = {}
    for name, _, _, site in props:
        files.setdefault(name, set()).add(site)
    plain = sorted({v.lower(): v for _, v, _, _ in props if PLAIN.fullmatch(v)}.values())
    questions, seen = [], set()
    for name, value, description, site in props:
        if len(files[name]) > 1 or name in seen:
            continue  # a name set in two files has no single answer
        seen.add(name)
        explanation = description or f"{name} is set in {site}."
        questions.append((f"Which file sets {name}?", sorted(SITES.values()), site, explanation))
        if PLAIN.fullmatch(value):
            others = rng.sample([v for v in plain if v.lower() != value.lower()], 3)
            options = [value] + others
            rng.shuffle(options)
            questions.append((f"What is the default value of {name}?", options, value, explanation))
    rng.shuffle(questions)
    return questions


def write_bank(questions, path):
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("CREATE TABLE android_metadata (locale TEXT)")
    db.execute("INSERT INTO android_metadata VALUES ('en_US')")
    db.execute("CREATE TABLE questions (id INTEGER PRIMARY KEY, question TEXT, opta TEXT, optb TEXT,"
               " optc TEXT, optd TEXT, answer TEXT, explanation TEXT, isfav TEXT DEFAULT '0')")
    db.executemany("INSERT INTO questions VALUES (?, ?, ?, ?, ?, ?, ?, ?, '0')",
                   [(i, q, *options, answer, explanation)
                    for i, (q, options, answer, explanation) in enumerate(questions, 1)])
    db.commit()
    db.execute("VACUUM")
    db.close()


def main():
    questions = make_questions(read_properties(sys.argv[1:]), random.Random(1124))
    write_bank(questions, OUT)
    print(f"{len(questions)} questions written to {os.path.normpath(OUT)}")


if __name__ == "__main__":
    main()
