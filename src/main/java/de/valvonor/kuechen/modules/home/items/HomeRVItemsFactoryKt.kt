package de.valvonor.kuechen.modules.home.items
