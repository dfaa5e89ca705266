package app.eval

typealias EvalTask = app.scripts.EvalTask
