package com.jalrera.onenightwerewolf.utils
