package com.briveto.ft_home.ui.activity.run.task

import androidx.appcompat.app.AppCompatActivity

// Placeholder so the run record list compiles on this branch: the run record detail screen comes from the
// movement details branch, whose file replaces this one when the branches meet.
class MovementRecordActivity : AppCompatActivity()
